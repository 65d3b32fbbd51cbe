/*
 * Adapts InMobi banner callbacks to the SDK's ad listener for one ad client view, with a
 * five-second watchdog. startTimer posts a runnable that reports failure if no load result arrives
 * within 5000 ms. The first of load success, load failure or timeout calls resetTimer, which sets
 * endTimer and removes the pending runnable, so only one outcome is reported. Other callbacks only
 * log, except leaving the app, which reports a click.
 */
package unnamed;

import android.os.Handler;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public class InMobiBannerAdapter
        extends AbstractAdListener
        implements InMobiBanner.BannerAdListener {
    public final AbstractAdClientView adClientView;
    /**
     * Stays true once an outcome is reported; nothing here sets it back, so later results are
     * dropped.
     */
    public boolean endTimer = false;
    public Handler mHandler = new Handler();
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            didFailed("No response from InMobi server");
        }
    };

    public InMobiBannerAdapter(AbstractAdClientView adClientView) {
        super(AdNetwork.IN_MOBI_V3);

        this.adClientView = adClientView;
    }

    private void didFailed(String error){
        AdClientLog.d("AdClientSDK","[InMobi] [BANNER]:  didFailed:" + error);
        if (!endTimer){
            resetTimer();
            onFailedToReceiveAd(adClientView, error);
        }
    }

    private void resetTimer(){
        endTimer = true;
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onAdDismissed(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK","[InMobi] [BANNER]:  onAdDismissed");
    }

    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK","[InMobi] [BANNER]:  onAdDisplayed");
    }

    @Override
    public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        AdClientLog.d("AdClientSDK","[InMobi] [BANNER]:  onAdInteraction");
    }

    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        AdClientLog.d("AdClientSDK","[InMobi] [BANNER]:  onAdLoadFailed");
        if (!endTimer) {
            resetTimer();
            onFailedToReceiveAd(adClientView, inMobiAdRequestStatus.getMessage());
        }
    }


    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK","[InMobi] [BANNER]: onAdLoadSucceeded");
        if (!endTimer) {
            resetTimer();
            onReceivedAd(adClientView);
        }
    }

    @Override
    public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        AdClientLog.d("AdClientSDK","[InMobi] [BANNER]:  onAdRewardActionCompleted");
    }

    @Override
    public void onUserLeftApplication(InMobiBanner inMobiBanner) {
        AdClientLog.d("AdClientSDK","[InMobi] [BANNER]:  onUserLeftApplication");
        // Reported on every call, regardless of endTimer.
        onClickedAd(adClientView);
    }

    public void startTimer(){
        // Calling this again before the first post runs adds a second pending copy; the
        // removeCallbacks call in resetTimer clears all of them.
        mHandler.postDelayed(runnable, 5000);
    }

}
