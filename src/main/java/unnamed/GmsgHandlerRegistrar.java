/*
 * Registers two handlers: the value is cast to zzuu, and "/log" and "/result" are each passed to
 * its b method with a field of zzf.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzf;
import com.google.android.gms.internal.ads.zzalo;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzwb;

public final class GmsgHandlerRegistrar implements zzalo {
    @Override // com.google.android.gms.internal.ads.zzalo
    public final void a(Object value) {
        zzwb registry = (zzuu) value;
        registry.b("/log", zzf.zzblu);
        registry.b("/result", zzf.zzbmc);
    }
}
