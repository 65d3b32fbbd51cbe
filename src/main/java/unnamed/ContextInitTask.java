/*
 * Calls zzkb.g().a with the stored Context when run as a Callable and returns null, so a Future
 * for this task carries only completion or the exception thrown.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzkb;

import java.util.concurrent.Callable;

public final class ContextInitTask implements Callable {

    // ----------------------------------------------------------------------- Field

    public final Context context;

    // ---------------------------------------------------------------------- Constructor

    public ContextInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {
        zzkb.g().a(this.context);
        return null;
    }
}
