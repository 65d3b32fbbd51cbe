// The mobile-ads SDK's buffered rewarded-video event: the ad opened.
package unnamed;

import android.os.RemoteException;

/**
 * Replays the opened callback on a listener holder; the forwarder passed to the constructor is not
 * kept.
 */
public final class RewardedVideoOpenedEvent implements AdEventListener2 {
    public RewardedVideoOpenedEvent(RewardedVideoForwarder forwarder) {
    }

    @Override
    public void onEvent(AdEvent listeners) throws RemoteException {
        // Holders without a rewarded-video listener are skipped, so the event does nothing for
        // them.
        if (listeners.rewardedVideoListener != null) {
            listeners.rewardedVideoListener.onRewardedVideoAdOpened();
        }
    }
}
