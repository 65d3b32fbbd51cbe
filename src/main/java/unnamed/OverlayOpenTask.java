/*
 * Runnable that holds a source and an AdOverlayInfoParcel; when run, it calls zzbv.zzei and then
 * passes the value from zzzv.b(source), the overlay info and true to zzl.zza.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.zzbv;
import com.google.android.gms.internal.ads.zzzv;

public final class OverlayOpenTask implements Runnable {
    public final zzzv source;

    public final AdOverlayInfoParcel overlayInfo;

    public OverlayOpenTask(zzzv source, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.source = source;
        this.overlayInfo = adOverlayInfoParcel;
    }

    @Override
    public final void run() {
        zzbv.zzei();
        zzl.zza(zzzv.b(this.source), this.overlayInfo, true);
    }
}
