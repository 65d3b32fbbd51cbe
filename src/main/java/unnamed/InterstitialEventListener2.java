/*
 * Reports an InMobi interstitial's load result to the ad view at most once. endTimer records that
 * a result was sent, so whichever of load success, load failure or the 5 second timeout sets it
 * first does the reporting, and the others find it set and do nothing. startTimer must be called
 * to arm the timeout; without it no failure is reported if InMobi never answers. Display,
 * dismissal, reward and leaving the app are passed on unconditionally.
 */
package unnamed;

import android.os.Handler;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

import java.util.Map;

/**
 * Passes an InMobi interstitial's (or rewarded ad's) events on to its ad view, with a 5 s
 * no-response timeout; the first of loaded, failed or the timeout wins.
 */
public class InterstitialEventListener2 extends AbstractAdListener implements InMobiInterstitial.InterstitialAdListener2 {
    public final AbstractAdClientView adClientView;
    public boolean endTimer = false;
    /**
     * Created on the constructing thread, so that thread needs a Looper, and the timeout runs on
     * it.
     */
    public Handler mHandler = new Handler();
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!endTimer) {
                endTimer = true;
                onFailedToReceiveAd(adClientView, "No response from InMobi server");
            }
        }
    };

    public InterstitialEventListener2(AbstractAdClientView adClientView) {
        super(AdNetwork.IN_MOBI_V3);
        this.adClientView = adClientView;
    }

    public void startTimer() {
        // Calling this twice queues the timeout twice; endTimer still lets only one failure
        // through.
        mHandler.postDelayed(runnable, 5000);
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad) {
        AdClientLog.d("AdClientSDK", "[InMobi] [INT]: onAdLoadSucceeded");
        if (!endTimer) {
            endTimer = true;
            // Removing the pending timeout stops it from running at all, although endTimer alone
            // would already keep it from reporting.
            mHandler.removeCallbacks(runnable);
            onLoadedAd(adClientView, true);
        }
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
        AdClientLog.d("AdClientSDK", "[InMobi] [INT]: onAdLoadFailed");
        if (!endTimer) {
            endTimer = true;
            mHandler.removeCallbacks(runnable);
            onFailedToReceiveAd(adClientView, status.getMessage());
        }
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial ad) {
        // Display, not loading, is what counts as a received ad here.
        onReceivedAd(adClientView);
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {
        onClosedAd(adClientView);
    }

    @Override
    public void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params) {
        // Only logged; nothing is passed to the ad view.
        AdClientLog.d("AdClientSDK", "[InMobi] [INT]: onAdInteraction");
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards) {
        onRewardedAd(adClientView);
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial ad) {
        // Leaving the application is reported to the ad view as a click.
        onClickedAd(adClientView);
    }
}
