/*
 * Reports an activity as stopped: when a receives a lifecycle callbacks object, it calls
 * onActivityStopped on it with the activity stored at construction.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.internal.ads.zzcv;

public final class ActivityStopNotifier implements zzcv {
    public final Activity activity;

    public ActivityStopNotifier(ComponentContext componentContext, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityStopped(this.activity);
    }
}
