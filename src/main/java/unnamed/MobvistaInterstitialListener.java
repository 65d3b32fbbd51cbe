/*
 * Relays Mobvista interstitial callbacks to the ad view, all tagged as Mobvista. A successful load
 * reports the ad as loaded, a successful show reports it received, and a close or click is passed
 * on as is. Load failures and show failures both end as a failed ad with Mobvista's message, and
 * only load failures are logged.
 */
package unnamed;

import com.mobvista.msdk.out.InterstitialListener;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

/**
 * Passes a Mobvista interstitial's events on to its ad view.
 */
public class MobvistaInterstitialListener extends AbstractAdListener implements InterstitialListener {
    public final AbstractAdClientView adClientView;

    public MobvistaInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.MOBVISTA);
        this.adClientView = adClientView;
    }

    @Override
    public void onInterstitialLoadSuccess() {
        // The true flag goes to the base listener's loaded handling unchanged.
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onInterstitialLoadFail(String message) {
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [INT]: onInterstitialLoadFail " + message);
        onFailedToReceiveAd(adClientView, message);
    }

    @Override
    public void onInterstitialShowSuccess() {
        // The ad counts as received only when it is shown, not when it loads.
        onReceivedAd(adClientView);
    }

    @Override
    public void onInterstitialShowFail(String message) {
        onFailedToReceiveAd(adClientView, message);
    }

    @Override
    public void onInterstitialClosed() {
        onClosedAd(adClientView);
    }

    @Override
    public void onInterstitialAdClick() {
        onClickedAd(adClientView);
    }
}
