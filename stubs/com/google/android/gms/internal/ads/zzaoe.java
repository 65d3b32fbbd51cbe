// Stands in for the mobile-ads SDK's executors (zzaoe); b runs a task on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzaoe {
    public static final Executor b = Runnable::run;
}
