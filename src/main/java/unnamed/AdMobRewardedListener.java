/*
 * Each AdMob rewarded-video callback is passed to one AbstractAdListener helper, always for the
 * single view given at construction. The video's start is ignored, and only the reward writes a
 * log line.
 */
package unnamed;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

/**
 * Turns an AdMob rewarded video's events into the ad view's: loaded, shown, rewarded, clicked,
 * closed or failed.
 */
public class AdMobRewardedListener extends AbstractAdListener implements RewardedVideoAdListener {
    public final AbstractAdClientView adClientView;

    public AdMobRewardedListener(AbstractAdClientView adClientView) {
        super(AdNetwork.AD_MOB);
        this.adClientView = adClientView;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Opening the ad, not loading it, is what reports the ad as received to the view.
        onReceivedAd(adClientView);
    }

    /**
     * Not forwarded; opening the ad has already been reported above.
     */
    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        onClosedAd(adClientView);
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Logs the reward's amount and type before the view hears of it, e.g. an amount of 10 and
        // type "coins" log as "[ADMOB] [REWARDED]: 10 coins".
        AdClientLog.d("AdClientSDK", "[ADMOB] [REWARDED]: " + reward.getAmount() + " " + reward.getType());
        onRewardedAd(adClientView);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        // Leaving the app is reported to the view as the ad's click.
        onClickedAd(adClientView);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only the numeric code reaches the view, as a message such as "Error: 3".
        onFailedToReceiveAd(adClientView, "Error: " + errorCode);
    }
}
