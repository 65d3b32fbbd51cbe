/*
 * Checks that gmsg handlers, click and touch listeners and lifecycle notifiers call the right
 * targets, with every call logged into calls by Recorder proxies. The first test feeds handlers a
 * zzff built from an ActiveViewTracker that accepts only id 1, plus a plain handler. It then
 * drives the cleanup, touch, video click and asset substitution paths. The second test replays
 * pause, stop and resume to a callbacks proxy for one activity.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Gmsgs, clicks and touches reach their targets; lifecycle events are replayed for their activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GmsgAndLifecycleTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * Each call makes a new recording zzaqw proxy that logs into the shared calls list, with
     * clickTarget handed to Recorder as its third argument.
     */
    private zzaqw webView(zzox clickTarget) {
        return Recorder.of(zzaqw.class, calls, clickTarget);
    }

    @Test
    public void gmsgsClicksAndTouches() {
        zzff unit = new zzff(new ActiveViewTracker() {
            public boolean a(Map<String, String> params) {
                return "1".equals(params.get("id"));
            }

            public void a(zzff updated, Map<String, String> params) {
                calls.add("tracker " + params);
            }
        }, (sender, params) -> calls.add("handler " + params));
        // Both handlers see id 1 and id 2, yet only the tracker and handler entries for id 1
        // appear, so id 2 produces no call on either path.
        for (Map<String, String> params : List.of(Map.of("id", "1"), Map.of("id", "2"))) {
            new GmsgHandler(unit).zza(webView(null), params);
            new FilteredGmsgHandler(unit).zza(webView(null), params);
        }
        View content = new View(RuntimeEnvironment.getApplication());
        // A down event at (1, 2) with no meta state; the same object must come back in the
        // recorded onTouch entry.
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 2, 0);
        TouchClickListener listener = new TouchClickListener(Recorder.of(zzpn.class, calls), content);
        new AdViewCleanupHandler().zza(webView(listener), Map.of());
        new AdViewCleanupHandler().zza(webView(null), Map.of());
        listener.a(touch);
        new VideoClickForwarder(Recorder.of(zzos.class, calls)).a();
        CountDownLatch latch = new CountDownLatch(1);
        new AssetSubstitutionListener(latch).zza(webView(null), Map.of());
        // A count of 0 shows the substitution listener counted the latch down while handling the
        // gmsg.
        assertEquals(0, latch.getCount());
        // The list is compared in full, so an extra, missing or reordered call from any path fails
        // the test.
        assertEquals(List.of("tracker {id=1}", "handler {id=1}", "t", "onClick " + content, "t", "onTouch null " + touch,
                "performClick _videoMediaView", "destroy"), calls);
    }

    @Test
    public void lifecycleEventsAreReplayed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application.ActivityLifecycleCallbacks callbacks = Recorder.of(Application.ActivityLifecycleCallbacks.class, calls);
        // Each notifier is built from a different source object, but each must call only its own
        // callback method with the activity it was given.
        new ActivityPauseNotifier(new ActivityLifecycleDispatcher(), activity).a(callbacks);
        new ActivityStopNotifier(new ComponentContext(), activity).a(callbacks);
        new ActivityResumeNotifier(new ComponentContext(), activity).a(callbacks);
        assertEquals(List.of("onActivityPaused " + activity, "onActivityStopped " + activity,
                "onActivityResumed " + activity), calls);
    }
}
