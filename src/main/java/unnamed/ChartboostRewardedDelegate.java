/*
 * Turns Chartboost rewarded-video callbacks into events on an AbstractAdListener tagged
 * CHARTBOOST, passing the held ad client view with each event. Each callback logs the event and
 * then forwards it: caching reports a load together with whether a rewarded video is available for
 * that location, display reports a received ad, completion reports a reward, a click reports a
 * click, and a load failure reports the error's enum name. Dismiss and close both go through
 * close(), which uses the isClosed flag so onClosedAd fires at most once for each instance.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class ChartboostRewardedDelegate extends ChartboostDelegate {

    /**
     * An anonymous subclass that overrides nothing, so every event runs AbstractAdListener's own
     * handling for the CHARTBOOST network.
     */
    public final AbstractAdListener delegate = new AbstractAdListener(AdNetwork.CHARTBOOST) {
    };

    public AbstractAdClientView adClientView;

    /**
     * Set by the first close or dismiss; nothing here clears it, so any later close or dismiss
     * callback reports nothing.
     */
    public boolean isClosed;

    public ChartboostRewardedDelegate(AbstractAdClientView adClientView) {

        this.adClientView = adClientView;
    }

    @Override
    public boolean shouldDisplayRewardedVideo(String location) {

        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: shouldDisplayRewardedVideo");

        // Always allows the video to show, whatever the location.
        return true;
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {

        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didCompleteRewardedVideo " + location);

        // Only the view is passed on; the location and reward amount are not forwarded.
        delegate.onRewardedAd(adClientView);
    }

    @Override
    public void didCacheRewardedVideo(String location) {

        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didCacheRewardedVideo " + location);

        // The loaded flag checks the location that was just cached.
        delegate.onLoadedAd(adClientView, Chartboost.hasRewardedVideo(location));
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {

        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: Rewarded Video failed to load at " + location + " with error: " + error.name());

        onFailed(error.name());
    }

    @Override
    public void didDismissRewardedVideo(String location) {

        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didDismissRewardedVideo " + location);

        close();
    }

    @Override
    public void didCloseRewardedVideo(String location) {

        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didCloseRewardedVideo " + location);

        close();
    }

    @Override
    public void didClickRewardedVideo(String location) {

        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didClickRewardedVideo " + location);

        delegate.onClickedAd(adClientView);
    }

    public void didDisplayRewardedVideo(String location) {

        AdClientLog.d("AdClientSDK", "[Chartboost] [REWARDED]: didDisplayRewardedVideo " + location);

        // Display, not caching, is what gets reported as a received ad.
        delegate.onReceivedAd(adClientView);
    }

    /**
     * Also callable directly; the reason string is passed to onFailedToReceiveAd unchanged.
     */
    public void onFailed(String reason) {

        delegate.onFailedToReceiveAd(adClientView, reason);
    }

    // Reports the close only once, since both dismiss and close callbacks may fire.
    private void close() {

        if (!isClosed) {

            delegate.onClosedAd(adClientView);
        }

        // Set after the check, so the flag is true after the first call whether or not it was
        // already set.
        isClosed = true;
    }
}
