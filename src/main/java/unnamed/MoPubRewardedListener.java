/*
 * Translates MoPub rewarded-video callbacks into AbstractAdListener events for one client view.
 * Start maps to received, click to clicked, completion to rewarded, load success to loaded, load
 * failure to failed with the error code text, and close to closed. The ad unit ids are not used to
 * filter callbacks.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;

import java.util.Set;

public class MoPubRewardedListener extends AbstractAdListener implements MoPubRewardedVideoListener {

    public final AbstractAdClientView adClientView;

    public MoPubRewardedListener(AbstractAdClientView adClientView) {
        super(AdNetwork.MO_PUB);
        this.adClientView = adClientView;
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoStarted");
        // Receipt is signalled when playback starts, not when loading finishes; load success is
        // reported separately through onLoadedAd.
        onReceivedAd(adClientView);
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoClicked");
        onClickedAd(adClientView);
    }

    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward moPubReward) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoCompleted");
        // onRewardedAd receives only the client view; the reward and the set of ad unit ids are
        // not passed on.
        onRewardedAd(adClientView);
    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode moPubErrorCode) {
        // A playback error is only logged and raises no listener event.
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoPlaybackError");
    }

    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoLoadSuccess");
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode moPubErrorCode) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoLoadFailure: " + moPubErrorCode.toString());
        // The error code's text becomes the failure description passed to the listener.
        onFailedToReceiveAd(adClientView, moPubErrorCode.toString());
    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {
        AdClientLog.d("AdClientSDK", "[MOPUB] [REWARDED]: onRewardedVideoClosed");
        onClosedAd(adClientView);
    }
}
