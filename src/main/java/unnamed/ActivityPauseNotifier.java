/*
 * Holds one activity and, when given a lifecycle-callbacks object, reports that activity to it as
 * paused.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.internal.ads.zzgc;

public final class ActivityPauseNotifier implements zzgc {
    public final Activity activity;

    public ActivityPauseNotifier(ActivityLifecycleDispatcher state, Activity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.internal.ads.zzgc
    public final void a(Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
        // Only the callbacks object passed in is notified, so each call reaches exactly one
        // listener.
        lifecycleCallbacks.onActivityPaused(this.activity);
    }
}
