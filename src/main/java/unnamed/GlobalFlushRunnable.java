/*
 * Stateless Runnable, shared through INSTANCE, whose run calls a on the object returned by
 * zzbv.zzex().
 */
package unnamed;

import com.google.android.gms.ads.internal.zzbv;

public final class GlobalFlushRunnable implements Runnable {
    public static final Runnable INSTANCE = new GlobalFlushRunnable();

    @Override
    public final void run() {
        zzbv.zzex().a();
    }
}
