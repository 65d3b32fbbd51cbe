/*
 * Reports a Smaato video ad's lifecycle to the SDK's shared listener for one view: readiness as
 * loaded, then load failure, showing and closing. Each callback writes a video-tagged log line
 * before forwarding.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.smaato.soma.video.VASTAdListener;

/**
 * Turns Smaato video callbacks into the SDK's ad events for one view, like SmaatoInterstitialListener.
 */
public class SmaatoVastAdListener extends AbstractAdListener implements VASTAdListener {

    public final AbstractAdClientView adClientView;

    public SmaatoVastAdListener(AbstractAdClientView adClientView) {
        super(AdNetwork.SMAATO);
        this.adClientView = adClientView;
    }

    @Override
    public void onReadyToShow() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [VIDEO]: onReadyToShow");
        // Readiness counts as loaded, with true; the ad is reported received only later, when it
        // is about to show.
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onFailedToLoadAd() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [VIDEO]: onFailedToLoadAd");
        // Smaato gives no reason here, so a fixed message is reported.
        onFailedToReceiveAd(adClientView, "Smaato video failed to load");
    }

    @Override
    public void onWillShow() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [VIDEO]: onWillShow");
        onReceivedAd(adClientView);
    }

    @Override
    public void onWillClose() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [VIDEO]: onWillClose");
        onClosedAd(adClientView);
    }
}
