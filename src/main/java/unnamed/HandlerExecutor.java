/*
 * Adapts an Android Handler to Executor: each task is posted to the handler's queue and runs later
 * on the handler's thread.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzi;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(zzi owner, Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
