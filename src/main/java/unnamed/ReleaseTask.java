/*
 * A Runnable that calls R and then W on zzos.a(owner) when that is non-null, and afterwards always
 * calls zzos.a with the owner and null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzos;

public final class ReleaseTask implements Runnable {
    public final zzos owner;

    public ReleaseTask(zzos owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (zzos.a(this.owner) != null) {
            zzos.a(this.owner).R();
            zzos.a(this.owner).W();
        }
        zzos.a(this.owner, null);
    }
}
