/*
 * Holds one Activity and, when a is called with a lifecycle callbacks object, reports that
 * activity to it as resumed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.internal.ads.zzcv;

public final class ActivityResumeNotifier implements zzcv {

    // -------------------------------------------------------------------- Fields

    public final Activity activity;

    // -------------------------------------------------------------------- Constructors

    public ActivityResumeNotifier(ComponentContext context, Activity activity) {
        this.activity = activity;
    }

    // -------------------------------------------------------------------- Methods

    @Override
    public final void a(Application.ActivityLifecycleCallbacks callback) {
        // Only onActivityResumed is invoked; no other lifecycle method of the callback is called.
        callback.onActivityResumed(this.activity);
    }

}
