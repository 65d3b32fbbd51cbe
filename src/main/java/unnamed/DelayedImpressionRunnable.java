/*
 * Under a lock object obtained from the wrapper, proceeds only when the wrapper's state reads -2,
 * then either ends with status 4 or 2 or hands the wrapper to the callback.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzxa;
import com.google.android.gms.internal.ads.zzxb;

public final class DelayedImpressionRunnable implements Runnable {
    public final zzxa callback;
    public final zzxb wrapper;

    public DelayedImpressionRunnable(zzxb wrapper, zzxa callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Holding this lock keeps the state check and every later update in one critical section
        // against other code synchronizing on the same object.
        synchronized (zzxb.a(this.wrapper)) {
            // Any other state value makes the run a no-op.
            if (zzxb.b(this.wrapper) != -2) {
                return;
            }
            zzxb.a(this.wrapper, zzxb.c(this.wrapper));
            if (zzxb.d(this.wrapper) == null) {
                this.wrapper.a(4);
                return;
            }
            if (zzxb.e(this.wrapper) && !zzxb.a(this.wrapper, 1)) {
                String adapterName = zzxb.f(this.wrapper);
                // Capacity is the name's length plus 56 for the fixed text; a null name counts as
                // "null", four characters.
                StringBuilder message = new StringBuilder(String.valueOf(adapterName).length() + 56);
                message.append("Ignoring adapter ");
                message.append(adapterName);
                message.append(" as delayed impression is not supported");
                zzane.d(message.toString());
                this.wrapper.a(2);
                return;
            }
            this.callback.a(this.wrapper);
            zzxb.a(this.wrapper, this.callback);
        }
    }
}
