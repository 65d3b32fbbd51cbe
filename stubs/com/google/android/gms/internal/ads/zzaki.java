// Stand-in for the mobile-ads SDK's background task runner (zzaki).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class zzaki {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    public static zzanz<Object> a(Runnable task) {
        zzaoj<Object> future = new zzaoj<>();
        POOL.execute(() -> {
            try {
                task.run();
                future.b(null);
            } catch (RuntimeException e) {
                future.a(e);
            }
        });
        return future;
    }
}
