/*
 * On each event, tells the event's rewarded-video listener that the video has started, and does
 * nothing when the event has no listener.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzahe;

public final class RewardedVideoStartedEvent implements AdEventListener2 {
  public RewardedVideoStartedEvent(RewardedVideoForwarder forwarder) {
  }

  @Override
  public final void onEvent(AdEvent adEvent) throws RemoteException {
    zzahe listener = adEvent.rewardedVideoListener;
    if (listener != null) {
      listener.onRewardedVideoStarted();
    }
  }
}
