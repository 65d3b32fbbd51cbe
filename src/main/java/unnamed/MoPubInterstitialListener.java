/*
 * Translates MoPub interstitial callbacks into the shared AbstractAdListener events for one ad
 * view, logging each with a MoPub interstitial tag. Loading reports onLoadedAd with true, failure
 * reports onFailedToReceiveAd with the error code's text, display reports onReceivedAd, and clicks
 * and dismissal map to onClickedAd and onClosedAd.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubInterstitialListener extends AbstractAdListener implements MoPubInterstitial.InterstitialAdListener {

    public final AbstractAdClientView adClientView;

    public MoPubInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.MO_PUB);
        this.adClientView = adClientView;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        log("onInterstitialLoaded");
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        log("onInterstitialFailed: " + errorCode.toString());
        // The failure message wraps the code's text in brackets after a "Mopub: " prefix.
        onFailedToReceiveAd(adClientView, "Mopub: [" + errorCode.toString() + "]");
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        log("onInterstitialShown");
        // Received is reported when the ad is shown, not when it loads.
        onReceivedAd(adClientView);
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        log("onInterstitialClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        log("onInterstitialDismissed");
        onClosedAd(adClientView);
    }

    private static void log(String stat) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [INT]: " + stat);
    }
}
