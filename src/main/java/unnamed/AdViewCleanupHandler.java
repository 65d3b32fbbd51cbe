/*
 * Handles a zzv callback by casting the view argument to zzaqw and calling a() on the zzox that
 * its t() returns; the params map is not read.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzox;

import java.util.Map;

public final class AdViewCleanupHandler implements zzv {
   @Override
   public final void zza(Object view, Map params) {
      zzox target = ((zzaqw)view).t();
      // t() may return null, and then nothing is called.
      if(target != null) {
         target.a();
      }

   }
}
