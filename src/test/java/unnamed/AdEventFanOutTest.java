package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.android.gms.internal.ads.zzkh;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** E2: buffered ad events are replayed, in order, to the ad listener set later. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdEventFanOutTest {
    private static CallbackRegistry buffered(AdEventListener2... events) {
        CallbackRegistry registry = new CallbackRegistry();
        CallbackRegistry.getEvents(registry).addAll(List.of(events));
        return registry;
    }

    private static void replay(CallbackRegistry registry, AdEvent listeners) {
        new InterstitialEventDispatcher().replay(registry, listeners);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void bufferedEventsReachTheAdListener() {
        AdController controller = new AdController();
        CallbackRegistry registry = buffered(new ImpressionTracker(controller), new AdEventDispatcher(controller),
                new AdFailedToLoadNotifier(controller, 2));
        List<String> calls = new ArrayList<>();
        AdEvent listeners = new AdEvent();
        listeners.adListener = Recorder.of(zzkh.class, calls);
        replay(registry, listeners);
        assertEquals(Recorder.list("onAdImpression", "onAdLeftApplication", "onAdFailedToLoad 2"), calls);
        assertTrue(CallbackRegistry.getEvents(registry).isEmpty());
    }

    @Test
    public void missingListenerSkipsAndRemoteFailureIsLogged() {
        AdController controller = new AdController();
        replay(buffered(new ImpressionTracker(controller), new AdFailedToLoadNotifier(controller, 0)), new AdEvent());
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());

        AdEvent listeners = new AdEvent();
        listeners.adListener = Recorder.failing(zzkh.class);
        replay(buffered(new AdEventDispatcher(controller)), listeners);
        assertEquals("Could not propagate interstitial ad event.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }
}
