package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E7: pause, resume and stop of an activity are replayed into the lifecycle callbacks they are given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityLifecycleTrackingTest {
    @Test
    public void eventsAreReplayedForTheirActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        Application.ActivityLifecycleCallbacks callbacks = Recorder.of(Application.ActivityLifecycleCallbacks.class, calls);
        new ActivityPauseNotifier(new ActivityLifecycleDispatcher(), activity).a(callbacks);
        new ActivityStopNotifier(new ComponentContext(), activity).a(callbacks);
        new ActivityResumeNotifier(new ComponentContext(), activity).a(callbacks);
        assertEquals(Recorder.list("onActivityPaused " + activity, "onActivityStopped " + activity,
                "onActivityResumed " + activity), calls);
    }
}
