/*
 * Implements zzasd by calling b() on the target each time a is invoked; the boolean argument has
 * no effect.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaoi;
import com.google.android.gms.internal.ads.zzasd;

public final class ZeroArgCallbackAdapter implements zzasd {
    public final zzaoi target;

    public ZeroArgCallbackAdapter(zzaoi target) {
        this.target = target;
    }

    @Override
    public final void a(boolean isRedundant) {
        this.target.b();
    }
}
