package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerStateListener;
import com.smaato.soma.BannerView;

/**
 * Turns a Smaato banner's load and landing-page callbacks into the SDK's ad events for one view.
 */
public class SmaatoBannerListener extends AbstractAdListener implements AdListenerInterface, BannerStateListener {

    public final AbstractAdClientView adClientView;

    public SmaatoBannerListener(AbstractAdClientView adClientView) {
        // Ties every event of this listener to the Smaato network.
        super(AdNetwork.SMAATO);
        this.adClientView = adClientView;
    }

    @Override
    public void onReceiveAd(BannerView banner, String errorMessage) {
        AdClientLog.d("AdClientSDK", "[SMAATO] [BANNER]: onReceiveAd " + errorMessage);
        // The banner shows as soon as it loads, so a loaded banner is also received.
        if (errorMessage == null) {
            onReceivedAd(adClientView);
        } else {
            // Any non-null message, even an empty one, means the load failed.
            onFailedToReceiveAd(adClientView, errorMessage);
        }
    }

    @Override
    public void onWillOpenLandingPage(BannerView banner) {
        AdClientLog.d("AdClientSDK", "[SMAATO] [BANNER]: onWillOpenLandingPage");
        // Opening the landing page is the only click signal Smaato gives this listener, so it is
        // reported as a click.
        onClickedAd(adClientView);
    }
}
