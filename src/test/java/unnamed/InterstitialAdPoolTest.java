package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.android.gms.internal.ads.zzjj;
import com.google.android.gms.internal.ads.zzkb;
import com.google.android.gms.internal.ads.zzni;
import com.google.android.gms.internal.ads.zznk;
import com.google.android.gms.internal.ads.zzoa;
import com.google.android.gms.internal.ads.zzoe;
import com.google.android.gms.internal.ads.zzss;
import com.google.android.gms.internal.ads.zzua;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E3: pool keys, the per-unit request queue, the frequency gate and buffered zzoe callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialAdPoolTest {
    private static zzjj request(String keywords, String location) {
        zzjj request = new zzjj();
        request.fields.put("keywords", keywords);
        request.fields.put("location", location);
        return request;
    }

    @Test
    public void keyHoldsTheConfiguredFieldsAndAdUnit() {
        zzkb.g().a(zznk.T0, "keywords");
        InterstitialAdPoolKey key = new InterstitialAdPoolKey(request("news", "here"), "unit", 1);
        InterstitialAdPoolKey same = new InterstitialAdPoolKey(request("news", "there"), "unit", 1);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        assertNotEquals(key, new InterstitialAdPoolKey(request("sport", "here"), "unit", 1));
        assertNotEquals(key, new InterstitialAdPoolKey(request("news", "here"), "other", 1));
        assertEquals("[InterstitialAdPoolKey [news, unit, 1]]", key.toString());
    }

    @Test
    public void queueCountsAndPollsItsRequests() {
        zzjj first = request("a", "b");
        AdRequestQueue queue = new AdRequestQueue(first, "unit", 2);
        assertFalse(queue.enqueueAndCheckReady(new zzss()));
        zzss loaded = new zzss();
        loaded.loaded = true;
        zzjj second = request("c", "d");
        queue.enqueue(loaded, second);
        queue.queue.getLast().finished = true;
        assertEquals(2, queue.getQueueSize());
        assertEquals(1, queue.countReady());
        assertEquals(1, queue.countFinished());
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
        assertTrue(AdFrequencyGate.isWithinLimits());
        stats.closedByTimeout = 1;
        assertFalse(AdFrequencyGate.isWithinLimits());
        stats.total = 20; // limits now 11 earned and 5 closed
        stats.earned = 11;
        stats.closedByTimeout = 4;
        assertTrue(AdFrequencyGate.isWithinLimits());
        stats.earned = 12;
        assertFalse(AdFrequencyGate.isWithinLimits());
    }

    @Test
    public void bufferedCallbacksReachTheListenerSetLater() throws Exception {
        CallbackRegistry registry = new CallbackRegistry();
        ListAddingCallback callback = new ListAddingCallback(registry);
        zzoa first = new zzoa();
        zzoa second = new zzoa();
        callback.a(first);
        callback.a(second);
        List<zzoa> received = new ArrayList<>();
        AdEvent listeners = new AdEvent();
        listeners.moduleListener = new zzoe() {
            @Override
            public void a(zzoa module) {
                received.add(module);
            }
        };
        new InterstitialEventDispatcher().replay(registry, listeners);
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(first, second), received);
    }
}
