/*
 * Runnable that calls e() and then c() on zzaov.a(owner), in that order. When that call returns
 * null, it does nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaov;

public final class ResourceReleaseRunnable implements Runnable {
    public final zzaov owner;

    public ResourceReleaseRunnable(zzaov owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (zzaov.a(this.owner) != null) {
            zzaov.a(this.owner).e();
            zzaov.a(this.owner).c();
        }
    }
}
