/*
 * Wraps a zzvs target; run passes that target to zzvs.a and calls d on the result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaom;
import com.google.android.gms.internal.ads.zzvs;

public final class AdActionRunnable implements zzaom {
  public final zzvs target;

  public AdActionRunnable(zzvs target) {
    this.target = target;
  }

  @Override
  public final void run() {
    zzvs.a(this.target).d();
  }
}
