// Stand-in for the mobile-ads SDK's mediation loader (zzxh): loads its adapters side by side,
// keeps the first one loaded and cancels the others.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AsyncFetchCallable;
import unnamed.CancelOtherTasksRunnable;

/**
 * Runs each wrapper's fetch on its own thread, waits on the results in list order, and returns the
 * first with code 0 after marking the loader done and cancelling the rest; otherwise it returns
 * null.
 */
public class zzxh {
    private final Object lock = new Object();
    private final Map<zzanz, zzxb> futures = new LinkedHashMap<>();
    private final long start = System.currentTimeMillis();
    private final long timeout;
    private boolean done;

    public zzxh(long timeout) {
        this.timeout = timeout;
    }

    public static Object a(zzxh h) { return h.lock; }
    public static boolean b(zzxh h) { return h.done; }
    public static long c(zzxh h) { return h.start; }
    public static long d(zzxh h) { return h.timeout; }
    public static Map<zzanz, zzxb> e(zzxh h) { return h.futures; }

    public zzxe a(List<zzxb> wrappers) throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(wrappers.size());
        for (zzxb wrapper : wrappers) {
            zzaoj<zzxe> future = new zzaoj<>();
            AsyncFetchCallable fetch = new AsyncFetchCallable(this, wrapper);
            futures.put(future, wrapper);
            pool.execute(() -> {
                try {
                    future.b((zzxe) fetch.call());
                } catch (Exception e) {
                    future.a(e);
                }
            });
        }
        pool.shutdown();
        for (zzanz future : futures.keySet()) {
            zzxe result = (zzxe) future.get();
            if (result != null && result.b == 0) {
                synchronized (lock) {
                    done = true;
                }
                new CancelOtherTasksRunnable(this, future).run();
                return result;
            }
        }
        return null;
    }
}
