/*
 * Forwards a left-application event to the event's rewarded video listener when one is set; the
 * forwarder argument is not kept.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzahe;

public final class RewardedVideoLeftAppListener implements AdEventListener2 {

    public RewardedVideoLeftAppListener(RewardedVideoForwarder forwarder) {
    }

    @Override
    public final void onEvent(AdEvent adEvent) throws RemoteException {
        zzahe rewardedListener = adEvent.rewardedVideoListener;
        if (rewardedListener != null) {
            rewardedListener.onRewardedVideoAdLeftApplication();
        }
    }
}
