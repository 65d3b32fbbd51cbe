package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzmb;

/**
 * A runnable that passes a Context to a zzmb callback.
 */
public final class ContextCallbackRunner implements Runnable {
    public final zzmb callback;
    public final Context context;

    /**
     * Holds the callback and context so run can call callback.a(context) later, on whatever thread
     * posts it.
     */
    public ContextCallbackRunner(zzmb callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void run() {
        callback.a(context);
    }
}
