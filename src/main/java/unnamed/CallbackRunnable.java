// The mobile-ads SDK's task that destroys a rejected JS engine.
package unnamed;

import com.google.android.gms.internal.ads.zzuu;

public final class CallbackRunnable implements Runnable {
    private final zzuu engine;

    private CallbackRunnable(zzuu engine) {
        this.engine = engine;
    }

    public static CallbackRunnable create(zzuu engine) {
        return new CallbackRunnable(engine);
    }

    @Override
    public void run() {
        // Only destroys; the engine stays referenced until the task runs.
        engine.destroy();
    }
}
