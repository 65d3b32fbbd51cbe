// The mobile-ads SDK's buffered rewarded-video event: the ad closed.
package unnamed;

import android.os.RemoteException;

public final class RewardedVideoClosedEvent implements AdEventListener2 {
    public RewardedVideoClosedEvent(RewardedVideoForwarder forwarder) {
    }

    @Override
    public void onEvent(AdEvent listeners) throws RemoteException {
        // With no rewarded video listener attached, the buffered close event is dropped rather
        // than failing.
        if (listeners.rewardedVideoListener != null) {
            listeners.rewardedVideoListener.onRewardedVideoAdClosed();
        }
    }
}
