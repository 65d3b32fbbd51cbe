/*
 * Reports a StartApp interstitial's lifecycle to the SDK's shared listener for one view. Loading
 * and display are separate stages: a received ad is reported as loaded, and only its display as
 * received. A failure at either stage becomes a failed-to-receive event with its own message, and
 * clicks and hiding go through as clicked and closed.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Maps a StartApp interstitial's load and display events onto the ad client listener for the
 * given view.
 */
public class StartAppInterstitialListener extends AbstractAdListener implements AdEventListener, AdDisplayListener {
    public final AbstractAdClientView adClientView;

    public StartAppInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.START_APP);
        this.adClientView = adClientView;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        log("onReceiveAd");
        onLoadedAd(adClientView, true);
    }

    /**
     * This overload takes StartApp's Ad; the call inside resolves to the inherited two-argument
     * version, so it does not recurse.
     */
    @Override
    public void onFailedToReceiveAd(Ad ad) {
        log("onFailedToReceiveAd");
        onFailedToReceiveAd(adClientView, "StartApp: no interstitial received");
    }

    @Override
    public void adDisplayed(Ad ad) {
        log("adDisplayed");
        onReceivedAd(adClientView);
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        log("adNotDisplayed");
        // A load that succeeded can still end as a failure here when the interstitial cannot be
        // displayed.
        onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
    }

    @Override
    public void adClicked(Ad ad) {
        log("adClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void adHidden(Ad ad) {
        log("adHidden");
        onClosedAd(adClientView);
    }

    /**
     * Prefixes each message with the network and format tags.
     */
    private static void log(String stat) {
        AdClientLog.d("AdClientSDK", "[START_APP] [INT]: " + stat);
    }
}
