/*
 * Turns Yandex interstitial events for one adClientView into the SDK's ad listener calls, logging
 * each event first. Load goes to onLoadedAd, shown to onReceivedAd, dismissed to onClosedAd, and a
 * load failure to onFailedToReceiveAd. A click is reported either on open or on leaving the app,
 * depending on openInternal.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.InterstitialEventListener;

public class YandexInterstitialListener extends InterstitialEventListener.SimpleInterstitialEventListener {
    public boolean openInternal;
    public AbstractAdClientView adClientView;
    /**
     * Anonymous subclass tagged with the YANDEX network and no overrides; every report below goes
     * through it.
     */
    public final AbstractAdListener delegate = new AbstractAdListener(AdNetwork.YANDEX) { };

    public YandexInterstitialListener(AbstractAdClientView adClientView, boolean openInternal) {
        this.adClientView = adClientView;
        this.openInternal = openInternal;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onAdClosed");
    }

    /**
     * When ads open internally the click is reported from onAdOpened; otherwise it is reported
     * here, when the ad's link takes the user out of the app, so one click counts once.
     */
    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onAdLeftApplication");
        if ((!openInternal)) {
            delegate.onClickedAd(adClientView);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onAdOpened");
        // The counterpart of the check in onAdLeftApplication: for a given openInternal value,
        // exactly one of the two methods reports the click.
        if (openInternal) {
            delegate.onClickedAd(adClientView);
        }

    }

    @Override
    public void onInterstitialDismissed() {
        super.onInterstitialDismissed();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onInterstitialDismissed");
        delegate.onClosedAd(adClientView);
    }

    @Override
    public void onInterstitialFailedToLoad(AdRequestError error) {
        super.onInterstitialFailedToLoad(error);
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onInterstitialFailedToLoad");
        // A null error is passed on as a null reason, not as an empty message.
        delegate.onFailedToReceiveAd(adClientView, error!=null ? error.getDescription() : null);
    }

    @Override
    public void onInterstitialLoaded() {
        super.onInterstitialLoaded();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onInterstitialLoaded");
        delegate.onLoadedAd(adClientView, true);
    }

    @Override
    public void onInterstitialShown() {
        super.onInterstitialShown();
        AdClientLog.d("AdClientSDK", "[YANDEX] [INT]: onInterstitialShown");
        // Received is reported when the ad is shown, not when it loads; loading has its own
        // onLoadedAd report.
        delegate.onReceivedAd(adClientView);
    }

}
