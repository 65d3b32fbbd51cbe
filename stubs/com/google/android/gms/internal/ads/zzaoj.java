// Stand-in for the mobile-ads SDK's settable future (zzaoj).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class zzaoj<T> extends CompletableFuture<T> implements zzanz<T> {
    public final void a(Throwable error) {
        completeExceptionally(error);
    }

    public final void b(T value) {
        complete(value);
    }

    /** Runs the listener on the executor once the future is done, however it ended. */
    public final void a(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
