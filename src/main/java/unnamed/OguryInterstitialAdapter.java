/*
 * Logs each Ogury interstitial callback, then maps it to one AbstractAdListener report for the
 * stored view. Loaded becomes onLoadedAd and displayed becomes onReceivedAd. Closed becomes
 * onClosedAd, and an error or no available ad becomes onFailedToReceiveAd.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

import io.presage.ads.PresageInterstitial;

/**
 * Forwards Ogury interstitial callbacks to the ad client view.
 */
public class OguryInterstitialAdapter extends AbstractAdListener implements PresageInterstitial.PresageInterstitialCallback {

    public final AbstractAdClientView adClientView;

    public OguryInterstitialAdapter(AbstractAdClientView adClientView) {
        // Tags the listener with the Ogury network for the base class.
        super(AdNetwork.OGURY);
        this.adClientView = adClientView;
    }

    /**
     * Availability is only logged; the load result comes through onAdLoaded.
     */
    @Override
    public void onAdAvailable() {
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdAvailable");
    }

    @Override
    public void onAdClosed() {
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdClosed");
        onClosedAd(adClientView);
    }

    @Override
    public void onAdDisplayed() {
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdDisplayed");
        // Display, not load, is what counts as a received ad here.
        onReceivedAd(adClientView);
    }

    @Override
    public void onAdError(int errorCode) {
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdError: " + errorCode);
        // The message carries the code, so code 3 becomes "ERROR: 3".
        onFailedToReceiveAd(adClientView, "ERROR: " + errorCode);
    }

    @Override
    public void onAdLoaded() {
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdLoaded");
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onAdNotAvailable() {
        AdClientLog.d("AdClientSDK", "[OGURY][Interstitia] : onAdNotAvailable");
        // No available ad is reported as a failure with a fixed message.
        onFailedToReceiveAd(adClientView, "onAdNotAvailable");
    }
}
