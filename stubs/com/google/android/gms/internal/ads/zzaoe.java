// Stand-in for the mobile-ads SDK's executors (zzaoe): a is its background executor, b runs a task
// on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class zzaoe {
    public static final Executor a = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ads-background");
        thread.setDaemon(true);
        return thread;
    });
    public static final Executor b = Runnable::run;
}
