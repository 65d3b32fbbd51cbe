/*
 * Turns each rewarded-video callback into an event object built with this forwarder, plus the
 * reward item or error code where the callback has one, and appends it to the collection
 * CallbackRegistry.getEvents returns for the stored registry. No callback handles its event
 * itself; each returns once the event is added, so when and where events are acted on depends on
 * whatever reads that collection.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzahf;

public final class RewardedVideoForwarder extends zzahf {
    public final CallbackRegistry registry;

    public RewardedVideoForwarder(CallbackRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void a(zzagu rewardItem) throws RemoteException {
        // The reward item goes into the event as received; none of its fields are read here.
        CallbackRegistry.getEvents(this.registry).add(new RewardedVideoRewardEvent(this, rewardItem));
    }

    @Override
    public final void onRewardedVideoAdClosed() throws RemoteException {
        CallbackRegistry.getEvents(this.registry).add(new RewardedVideoClosedEvent(this));
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int errorCode) throws RemoteException {
        // The error code is passed on unchanged, with no check of its value.
        CallbackRegistry.getEvents(this.registry).add(new RewardedVideoFailedEvent(this, errorCode));
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() throws RemoteException {
        CallbackRegistry.getEvents(this.registry).add(new RewardedVideoLeftAppListener(this));
    }

    @Override
    public final void onRewardedVideoAdLoaded() throws RemoteException {
        CallbackRegistry.getEvents(this.registry).add(new RewardedVideoLoadedEvent(this));
    }

    @Override
    public final void onRewardedVideoAdOpened() throws RemoteException {
        CallbackRegistry.getEvents(this.registry).add(new RewardedVideoOpenedEvent(this));
    }

    @Override
    public final void onRewardedVideoCompleted() throws RemoteException {
        CallbackRegistry.getEvents(this.registry).add(new RewardedVideoCompletionListener(this));
    }

    @Override
    public final void onRewardedVideoStarted() throws RemoteException {
        CallbackRegistry.getEvents(this.registry).add(new RewardedVideoStartedEvent(this));
    }
}
