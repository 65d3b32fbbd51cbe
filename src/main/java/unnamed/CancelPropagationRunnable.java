/*
 * When run, cancels the held future with interruption allowed, but only if the held task reports
 * itself cancelled; otherwise the run has no effect.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaoj;

import java.util.concurrent.Future;

public final class CancelPropagationRunnable implements Runnable {
    public final Future future;
    public final zzaoj task;

    public CancelPropagationRunnable(zzaoj task, Future future) {
        this.task = task;
        this.future = future;
    }

    @Override
    public final void run() {
        if (task.isCancelled()) {
            future.cancel(true);
        }
    }
}
