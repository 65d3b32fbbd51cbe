/*
 * Applies function to the source future's value and passes the output to result.b. Each failure is
 * routed to result.cancel or result.a instead, so the runnable itself never throws.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzanz;
import com.google.android.gms.internal.ads.zzaoj;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureTransformRunnable implements Runnable {
    public final zzaoj result;
    public final zzank function;
    public final zzanz future;

    public FutureTransformRunnable(zzaoj result, zzank function, zzanz future) {
        this.result = result;
        this.function = function;
        this.future = future;
    }

    @Override
    public final void run() {
        try {
            result.b(function.apply(future.get()));
        } catch (CancellationException e) {
            result.cancel(true);
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // before the error is handed on.
            Thread.currentThread().interrupt();
            result.a(e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // The source's own failure is passed on, and the ExecutionException itself is used
            // only when it carries no cause.
            if (cause == null) {
                cause = e;
            }
            result.a(cause);
        } catch (Exception e) {
            result.a(e);
        }
    }
}
