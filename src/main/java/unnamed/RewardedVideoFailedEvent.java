// The mobile-ads SDK's buffered rewarded-video event: the load failed.
package unnamed;

import android.os.RemoteException;

public final class RewardedVideoFailedEvent implements AdEventListener2 {
    /**
     * Captured when the failure happens, so the code delivered later is the one from that load.
     */
    private final int errorCode;

    public RewardedVideoFailedEvent(RewardedVideoForwarder forwarder, int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public void onEvent(AdEvent listeners) throws RemoteException {
        // The event is dropped when no rewarded video listener is attached; otherwise the listener
        // receives the stored code.
        if (listeners.rewardedVideoListener != null) {
            listeners.rewardedVideoListener.onRewardedVideoAdFailedToLoad(errorCode);
        }
    }
}
