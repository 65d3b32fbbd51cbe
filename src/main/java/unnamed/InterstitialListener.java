/*
 * Passes In Loco Media interstitial callbacks one-to-one to the ad view's listener methods for the
 * view given at construction, and logs the ready and error events.
 */
package unnamed;

import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.interstitial.InterstitialAd;
import com.inlocomedia.android.ads.interstitial.InterstitialAdListener;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

/**
 * Passes an In Loco Media interstitial's events on to its ad view: ready is loaded, opened is
 * shown.
 */
public class InterstitialListener extends AbstractAdListener implements InterstitialAdListener {
    public final AbstractAdClientView adClientView;

    public InterstitialListener(AbstractAdClientView adClientView) {
        // Names this network to the base listener for every event reported below.
        super(AdNetwork.IN_LOCO_MEDIA);
        this.adClientView = adClientView;
    }

    @Override
    public void onAdReady(InterstitialAd ad) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdReady");
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onAdError(InterstitialAd ad, AdError error) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [INT]: onAdError " + error);
        // String.valueOf turns a null error into the text "null" instead of throwing, so a failure
        // is always reported with some text.
        onFailedToReceiveAd(adClientView, String.valueOf(error));
    }

    @Override
    public void onAdOpened(InterstitialAd ad) {
        onReceivedAd(adClientView);
    }

    @Override
    public void onAdClosed(InterstitialAd ad) {
        onClosedAd(adClientView);
    }
}
