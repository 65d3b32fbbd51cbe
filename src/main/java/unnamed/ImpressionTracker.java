/*
 * Handles an ad event by calling onAdImpression on the listener the event carries, and skips
 * events whose listener is null.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzkh;

public final class ImpressionTracker implements AdEventListener2 {
    public ImpressionTracker(AdController adController) {
    }

    @Override // unnamed.AdEventListener2
    public final void onEvent(AdEvent adEvent) throws RemoteException {
        zzkh adListener = adEvent.adListener;
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }
}
