/*
 * Reports completion to the event holder's rewarded-video listener when one is set; the
 * constructor argument is unused and a RemoteException propagates to the caller.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzahe;

public final class RewardedVideoCompletionListener implements AdEventListener2 {
    public RewardedVideoCompletionListener(RewardedVideoForwarder eventSource) {
    }

    @Override
    public final void onEvent(AdEvent holder) throws RemoteException {
        zzahe listener = holder.rewardedVideoListener;
        if (listener != null) {
            listener.onRewardedVideoCompleted();
        }
    }
}
