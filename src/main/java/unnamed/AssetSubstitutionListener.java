/*
 * zzv callback for a failed asset substitution: it passes a failure message to zzane.d, counts
 * down the latch given at construction and destroys the view.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzaqw;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class AssetSubstitutionListener implements zzv {
   public final CountDownLatch substitutionLatch;

   public AssetSubstitutionListener(CountDownLatch latch) {
      this.substitutionLatch = latch;
   }

   @Override
   public final void zza(Object view, Map params) {
      zzaqw webView = (zzaqw)view;
      zzane.d("Adapter returned an ad, but assets substitution failed");
      // The latch is counted down before destroy, so a waiter is released even if destroy throws.
      this.substitutionLatch.countDown();
      webView.destroy();
   }
}
