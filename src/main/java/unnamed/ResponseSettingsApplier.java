/*
 * Callback that, when a(zzii) is invoked, copies the v field of the kept response's a object into
 * field d of the given zzii.
 */
package unnamed;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.internal.ads.zzaji;
import com.google.android.gms.internal.ads.zzht;
import com.google.android.gms.internal.ads.zzii;

public final class ResponseSettingsApplier implements zzht {

  public final zzaji adResponse;

  public ResponseSettingsApplier(zza ads, zzaji adResponse) {
    this.adResponse = adResponse;
  }

  @Override
  public final void a(zzii buildInfo) {
    buildInfo.d = adResponse.a.v;
  }
}
