/*
 * When a() is invoked, builds a zzfp from adManager.f.zzrt and the view of adResponse.b, then
 * calls a on it with that same b.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzal;
import com.google.android.gms.internal.ads.zzajh;
import com.google.android.gms.internal.ads.zzasf;
import com.google.android.gms.internal.ads.zzfp;

public final class ViewImpressionCallback implements zzasf {
  public final zzal adManager;
  public final zzajh adResponse;

  public ViewImpressionCallback(zzal adManager, zzajh adResponse) {
    this.adManager = adManager;
    this.adResponse = adResponse;
  }

  @Override
  public final void a() {

    new zzfp(adManager.f.zzrt, adResponse.b.getView()).a(adResponse.b);

  }
}
