/*
 * Relays Mobvista rewarded video callbacks to the ad view, all tagged as Mobvista. Loading reports
 * the ad as loaded, showing reports it received, and a failed load or failed show reports a
 * failure with Mobvista's message. When the ad closes, a video watched to its end is rewarded
 * first and then the close is reported.
 */
package unnamed;

import com.mobvista.msdk.out.RewardVideoListener;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

/**
 * Passes a Mobvista rewarded video's events on to its ad view; a video watched to its end earns
 * the reward.
 */
public class MobvistaRewardVideoListener extends AbstractAdListener implements RewardVideoListener {
    public final AbstractAdClientView adClientView;

    public MobvistaRewardVideoListener(AbstractAdClientView adClientView) {
        super(AdNetwork.MOBVISTA);
        this.adClientView = adClientView;
    }

    @Override
    public void onVideoLoadSuccess(String unitId) {
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onVideoLoadFail(String message) {
        // Only load failures are logged; show failures are reported without a log line.
        AdClientLog.d("AdClientSDK", "[MOBVISTA] [REWARDED]: onVideoLoadFail " + message);
        onFailedToReceiveAd(adClientView, message);
    }

    @Override
    public void onAdShow() {
        onReceivedAd(adClientView);
    }

    @Override
    public void onAdClose(boolean completed, String rewardName, float rewardAmount) {
        // The reward name and amount from Mobvista are not passed on; the ad view is told only
        // that a reward was earned.
        if (completed) {
            onRewardedAd(adClientView);
        }
        // Runs whether or not the video was completed, after any reward, so the reward is always
        // reported before the close.
        onClosedAd(adClientView);
    }

    @Override
    public void onShowFail(String message) {
        onFailedToReceiveAd(adClientView, message);
    }

    @Override
    public void onVideoAdClicked(String unitId) {
        onClickedAd(adClientView);
    }
}
