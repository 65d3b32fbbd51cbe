/*
 * Tracks one Tapjoy placement, from connecting to dismissal, for a single view. After the SDK
 * connects, the placement's content is requested. Content ready, a request failure or the 7-second
 * timer from startTimer each settle the load; the first of them sets isLoaded, which cancels the
 * timer and makes the others no-ops. Showing, video completion and dismissal are forwarded
 * afterwards, and the reward only for rewarded views.
 */
package unnamed;

import android.os.Handler;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;

/**
 * Bridges Tapjoy's connect, placement and video callbacks to AdClient listener events. Requests the
 * placement's content once connected; isLoaded ensures only one load or fail outcome is reported.
 */
public class TapjoyListener extends AbstractAdListener implements TJConnectListener, TJPlacementListener, TJPlacementVideoListener {
    /**
     * Set once a load outcome has been reported, success or failure; it is never reset, so one
     * instance serves one load.
     */
    public boolean isLoaded;
    public TJPlacement placement;
    /**
     * The Handler is bound to the looper of the thread that builds this listener, so the timeout
     * runs there.
     */
    public final Handler mHandler = new Handler();
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            didFailed("No response from Tapjoy server");
        }
    };
    public final AbstractAdClientView adClientView;

    public TapjoyListener(AbstractAdClientView adClientView) {
        super(AdNetwork.TAPJOY);
        this.adClientView = adClientView;
    }

    public void setPlacement(TJPlacement placement) {
        this.placement = placement;
    }

    /** If neither content nor a failure arrives within 7 s, the ad fails. */
    public void startTimer() {
        mHandler.postDelayed(runnable, 7000);
    }

    private void didFailed(String reason) {
        AdClientLog.d("AdClientSDK", "[TAPJOY]: didFailed: " + reason);
        // A failure after content is ready, or a second failure, is logged but not reported.
        if (!isLoaded) {
            isLoaded = true;
            mHandler.removeCallbacks(runnable);
            onFailedToReceiveAd(adClientView, reason);
        }
    }

    @Override
    public void onConnectSuccess() {
        // setPlacement must be called before the connection succeeds, or placement is null here.
        placement.requestContent();
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        didFailed(error.message);
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        if (!isLoaded) {
            isLoaded = true;
            mHandler.removeCallbacks(runnable);
            onLoadedAd(adClientView, true);
        }
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        onReceivedAd(adClientView);
    }

    @Override
    public void onVideoComplete(TJPlacement placement) {
        // A completed video grants a reward only when the view is rewarded; otherwise completion
        // is ignored.
        if (adClientView.isRewarded()) {
            onRewardedAd(adClientView);
        }
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        onClosedAd(adClientView);
    }
}
