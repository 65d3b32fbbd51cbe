// Stand-in for the mobile-ads SDK's settable future (zzaoj).
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class zzaoj<T> extends CompletableFuture<T> {
    public final void a(Throwable error) {
        completeExceptionally(error);
    }
}
