package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzkh;

public final class ImpressionTracker implements RewardedVideoListener {
    /**
     * The controller argument is ignored; no state is kept.
     */
    public ImpressionTracker(AdController adController) {
    }

    @Override // unnamed.RewardedVideoListener
    public final void onImpression(AdEvent adEvent) throws RemoteException {
        zzkh adListener = adEvent.adListener;
        // An event without a listener yields no impression call.
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }
}
