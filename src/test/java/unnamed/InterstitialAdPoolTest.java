/*
 * Robolectric test of the interstitial pool's helpers. The first test stores the value keywords
 * through zzkb.g() and shows that keys differ when keywords or ad unit differ but not when only
 * location does; it then fills an AdRequestQueue and checks its counts and polling order. The
 * second test stores four values through zzkb.g() and moves the shared zzua.j() counters across
 * the limits of AdFrequencyGate. The third test buffers two callbacks in a registry before any
 * listener exists, then checks that a replay delivers them in order once the main looper is idled.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.android.gms.internal.ads.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Pool keys, the per-unit request queue, the frequency gate and buffered zzoe callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialAdPoolTest {
    /**
     * Builds a zzjj whose fields hold only keywords and location, the two fields the key checks
     * vary.
     */
    private static zzjj request(String keywords, String location) {
        zzjj request = new zzjj();
        request.fields.put("keywords", keywords);
        request.fields.put("location", location);
        return request;
    }

    @Test
    public void keysAndQueues() {
        zzkb.g().a(zznk.T0, "keywords");
        InterstitialAdPoolKey key = new InterstitialAdPoolKey(request("news", "here"), "unit", 1);
        // The keys stay equal despite a different location, while the next two lines show that
        // keywords and ad unit each break equality.
        assertEquals(key, new InterstitialAdPoolKey(request("news", "there"), "unit", 1));
        assertNotEquals(key, new InterstitialAdPoolKey(request("sport", "here"), "unit", 1));
        assertNotEquals(key, new InterstitialAdPoolKey(request("news", "here"), "other", 1));

        zzjj first = request("a", "b");
        zzjj second = request("c", "d");
        AdRequestQueue queue = new AdRequestQueue(first, "unit", 2);
        // A fresh zzss leaves nothing ready in the queue, so this returns false.
        assertFalse(queue.enqueueAndCheckReady(new zzss()));
        zzss loaded = new zzss();
        loaded.loaded = true;
        // The queue now holds the fresh entry and the loaded one, the latter enqueued together
        // with second.
        queue.enqueue(loaded, second);
        // Only the last, loaded entry is marked finished, so one entry is ready and one is
        // finished.
        queue.queue.getLast().finished = true;
        assertEquals(1, queue.countReady());
        assertEquals(1, queue.countFinished());
        // Polling with null yields first; polling with second then yields second, which also
        // becomes the queue's request info.
        assertSame(first, queue.pollRequest(null).request);
        assertSame(second, queue.pollRequest(second).request);
        assertSame(second, queue.getRequestInfo());
    }

    @Test
    public void gateLimitsEarnedAndClosedAds() {
        zzni flags = zzkb.g();
        flags.a(zznk.c1, 0x2000L); // earned limit 2 at total 3
        flags.a(zznk.b1, 0x1000L); // closed limit 1 at total 3
        flags.a(zznk.e1, 0.5f);
        flags.a(zznk.d1, 0.25f);
        zzua stats = zzua.j();
        stats.total = 3;
        stats.earned = 2;
        stats.closedByUser = 1;
        // At total 3 the limits are 2 earned and 1 closed, so earned 2 and closed 1 sit at their
        // limits, not over them, and the gate passes.
        assertTrue(AdFrequencyGate.isWithinLimits());
        stats.closedByTimeout = 1;
        // Timeout closes add to user closes: 1 + 1 = 2 is over the closed limit of 1.
        assertFalse(AdFrequencyGate.isWithinLimits());
        stats.total = 20; // limits now 11 earned and 5 closed
        stats.earned = 11;
        stats.closedByTimeout = 4;
        // Earned 11 meets its limit of 11, and closed 1 + 4 = 5 meets its limit of 5.
        assertTrue(AdFrequencyGate.isWithinLimits());
        stats.earned = 12;
        // Earned 12 is one over the limit of 11.
        assertFalse(AdFrequencyGate.isWithinLimits());
    }

    @Test
    public void bufferedCallbacksReachTheListenerSetLater() throws Exception {
        CallbackRegistry registry = new CallbackRegistry();
        zzoa first = new zzoa();
        zzoa second = new zzoa();
        // Both callbacks fire before any listener is set, so the registry has to hold them.
        new ListAddingCallback(registry).a(first);
        new ListAddingCallback(registry).a(second);
        List<zzoa> received = new ArrayList<>();
        AdEvent listeners = new AdEvent();
        listeners.moduleListener = new zzoe() {
            @Override
            public void a(zzoa module) {
                received.add(module);
            }
        };
        // received is checked only after the main looper is idled, so any delivery posted there is
        // included.
        new InterstitialEventDispatcher().replay(registry, listeners);
        shadowOf(getMainLooper()).idle();
        // The order in which the callbacks were buffered is kept.
        assertEquals(List.of(first, second), received);
    }
}
