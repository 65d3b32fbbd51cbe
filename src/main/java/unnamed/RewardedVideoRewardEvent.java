// The mobile-ads SDK's buffered rewarded-video event: the user earned a reward.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzagu;

/**
 * Replays the reward callback with the reward object captured at construction; the forwarder
 * argument is not kept.
 */
public final class RewardedVideoRewardEvent implements AdEventListener2 {
    private final zzagu reward;

    public RewardedVideoRewardEvent(RewardedVideoForwarder forwarder, zzagu reward) {
        this.reward = reward;
    }

    @Override
    public void onEvent(AdEvent listeners) throws RemoteException {
        if (listeners.rewardedVideoListener != null) {
            // The same reward instance is passed on every replay, and only when a rewarded-video
            // listener is set.
            listeners.rewardedVideoListener.a(reward);
        }
    }
}
