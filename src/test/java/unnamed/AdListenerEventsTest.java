/*
 * Checks how ad callbacks reach their listeners under Robolectric. Runnables posted to zzakk.h
 * forward mediation events through bridges to a listener. Events queued in a CallbackRegistry are
 * replayed by InterstitialEventDispatcher into whatever listeners an AdEvent holds. The broker
 * zzjr yields a rewarded video object from its remote factory, its local factory or as a
 * placeholder. Each test records calls as strings in the shared calls list through Recorder
 * proxies, and drains the main looper before asserting, since posted work only runs once the
 * looper is idled.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.RemoteException;

import com.google.ads.AdRequest;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Listener callbacks, buffered ad events and rewarded video, as the host runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdListenerEventsTest {
    /**
     * Recorder proxies append each method name here, with an argument where the assertions expect
     * one, e.g. "onAdFailedToLoad 3". The assertions compare the order of entries, not just their
     * presence.
     */
    private final List<String> calls = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling the main looper right after the replay makes any work posted there run before the
     * caller asserts.
     */
    private void replay(CallbackRegistry registry, AdEvent listeners) {
        new InterstitialEventDispatcher().replay(registry, listeners);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void mediationCallbacksReachTheListener() {
        zzkh listener = Recorder.of(zzkh.class, calls);
        zzyq bridge = new zzyq(listener);
        // The expected list keeps the order these runnables are posted in. NO_FILL surfaces as
        // code 3, while AdFailedNotifier2 reports 1. The last runnable wraps a null listener, so
        // nine runnables give only eight entries.
        for (Runnable posted : new Runnable[] {new AdLoadedNotifier(bridge), new AdOpenedNotifier(bridge),
                new OnAdOpenedRunnable(bridge), new AdClickNotifier(bridge), new AdLeftAppRunnable(bridge),
                new LeftApplicationRunnable(bridge), new AdFailedNotifier(bridge, AdRequest.ErrorCode.NO_FILL),
                new AdFailedNotifier2(new zzmj(listener)), new AdFailedNotifier2(new zzmj(null))}) {
            zzakk.h.post(posted);
        }
        shadowOf(getMainLooper()).idle();
        // This call is made directly rather than posted, so its message comes after every posted
        // callback once the looper has been drained.
        new StringCallbackAdapter(null, calls::add, null).zzau("no ad");
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdOpened", "onAdClicked", "onAdLeftApplication",
                "onAdLeftApplication", "onAdFailedToLoad 3", "onAdFailedToLoad 1", "no ad"), calls);

        // A listener whose methods fail must be caught and logged under the Ads tag rather than
        // thrown, and this is the first Ads log in the test.
        new AdClickNotifier(new zzyq(Recorder.failing(zzkh.class))).run();
        assertEquals("#007 Could not call remote method.", ShadowLog.getLogsForTag("Ads").get(0).msg);

        AdOverlayInfoParcel info = new AdOverlayInfoParcel();
        // Running the task starts an activity from the application context, and the same info
        // object must travel as the overlay extra.
        new OverlayOpenTask(new zzzv(app), info).run();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
        assertSame(info, started.getSerializableExtra(zzl.EXTRA_OVERLAY_INFO));
    }

    @Test
    public void bufferedEventsReachTheAdListenerSetLater() {
        AdController controller = new AdController();
        CallbackRegistry registry = new CallbackRegistry();
        // getEvents exposes the registry's pending list, so events added here are what the next
        // replay delivers. The list is refilled before every replay below so that each replay has
        // all three events.
        List<AdEventListener2> events = CallbackRegistry.getEvents(registry);
        List<AdEventListener2> all = List.of(new ImpressionTracker(controller), new AdEventDispatcher(controller),
                new AdFailedToLoadNotifier(controller, 2));
        events.addAll(all);
        // With no ad listener set this replay must pass without an error or a log, as the later
        // count of exactly three Ads logs shows.
        replay(registry, new AdEvent());
        AdEvent listeners = new AdEvent();
        listeners.adListener = Recorder.failing(zzkh.class);
        events.addAll(all);
        replay(registry, listeners);
        // There is one log per event: each of the three reaches the failing listener and is logged
        // instead of thrown.
        assertEquals(3, ShadowLog.getLogsForTag("Ads").size());
        listeners.adListener = Recorder.of(zzkh.class, calls);
        events.addAll(all);
        replay(registry, listeners);
        // AdEventDispatcher surfaces as onAdLeftApplication, and the failure notifier passes its
        // code 2 through unchanged.
        assertEquals(List.of("onAdImpression", "onAdLeftApplication", "onAdFailedToLoad 2"), calls);
    }

    @Test
    public void rewardedVideoIsCreatedAndItsEventsReplayed() throws RemoteException {
        zzxn adapters = new zzxn() { };
        zzagz remoteAd = new zzagz() { };
        zzagz localAd = new zzagz() { };
        zzjr broker = new zzjr();
        // Each factory answers only for the exact context and adapter creator, so a wrong argument
        // passed by the creator task shows up as a null result and a failed assertion.
        broker.rewardedVideoFactory = (context, creator) -> context == app && creator == adapters ? localAd : null;
        broker.remote = (context, creator, version) ->
                ObjectWrapper.unwrap(context) == app && creator == adapters && version == 12451000 ? remoteAd : null;
        RewardedVideoCreator task = new RewardedVideoCreator(broker, app, adapters);
        // The remote factory wins while it is set. Once it is removed the local factory is used,
        // and once that returns null a zzmo placeholder comes back.
        assertSame(remoteAd, broker.create(task));
        broker.remote = null;
        assertSame(localAd, broker.create(task));
        broker.rewardedVideoFactory = (context, creator) -> null;
        assertTrue(broker.create(task) instanceof zzmo);

        CallbackRegistry registry = new CallbackRegistry();
        // Events fired before any listener exists are held in the registry and delivered only on
        // replay, in the order they were fired.
        RewardedVideoForwarder forwarder = new RewardedVideoForwarder(registry);
        forwarder.onRewardedVideoAdLoaded();
        forwarder.onRewardedVideoStarted();
        forwarder.onRewardedVideoCompleted();
        forwarder.onRewardedVideoAdLeftApplication();
        AdEvent listeners = new AdEvent();
        listeners.rewardedVideoListener = Recorder.of(zzahe.class, calls);
        replay(registry, listeners);
        assertEquals(List.of("onRewardedVideoAdLoaded", "onRewardedVideoStarted", "onRewardedVideoCompleted",
                "onRewardedVideoAdLeftApplication"), calls);
    }
}
