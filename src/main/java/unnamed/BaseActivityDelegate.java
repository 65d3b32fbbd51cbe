/*
 * Abstract base for objects that take an Android activity's lifecycle calls. It holds the Context
 * and a ViewCallback that a subclass can use, and subclasses supply the create, start, resume,
 * pause, destroy and configuration handlers. Back presses and activity results have defaults that
 * subclasses may override.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseActivityDelegate {
    public interface ViewCallback {

        void onReady();

        void onSetContentView(View view);

    }

    public final Context context;
    /**
     * Not final, so clearCallback can null it; code that reads it after clearing must handle null.
     */
    public ViewCallback callback;

    public BaseActivityDelegate(Context context, Long tvUid, ViewCallback callback) {
        this.context = context;
        this.callback = callback;

        new RelativeLayout(this.context);
    }

    public abstract void onStart();

    /**
     * Default answer is true for every back press, unless a subclass overrides it.
     */
    public boolean onBackPressed() {
        return true;
    }

    /**
     * After this, getCallback returns null until nothing else sets the public field again.
     */
    public void clearCallback() {
        callback = null;
    }

    public abstract void onResume();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public Context getContext() {
        return context;
    }

    public ViewCallback getCallback() {
        return callback;
    }

    public abstract void onCreate(Bundle savedInstanceState);
}
