// Stand-in for the mobile-ads SDK's mediation adapter wrapper (zzxb): loads one adapter and keeps
// its result code (-2 while loading).
package com.google.android.gms.internal.ads;

import unnamed.DelayedImpressionRunnable;

public class zzxb {
    private final Object lock = new Object();
    private final String name;
    private final Object adapterToCreate;
    private final boolean delayedImpression;
    private final int version;
    private int state = -2;
    private Object adapter;
    private zzxa listener;

    public zzxb(String name, Object adapter, boolean delayedImpression, int version) {
        this.name = name;
        this.adapterToCreate = adapter;
        this.delayedImpression = delayedImpression;
        this.version = version;
    }

    public static Object a(zzxb w) { return w.lock; }
    public static int b(zzxb w) { return w.state; }
    public static Object c(zzxb w) { return w.adapterToCreate; }
    public static void a(zzxb w, Object adapter) { w.adapter = adapter; }
    public static Object d(zzxb w) { return w.adapter; }
    public static boolean e(zzxb w) { return w.delayedImpression; }
    public static boolean a(zzxb w, int version) { return w.version >= version; }
    public static String f(zzxb w) { return w.name; }
    public static void a(zzxb w, zzxa listener) { w.listener = listener; }

    public void a(int code) {
        synchronized (lock) {
            state = code;
            lock.notifyAll();
        }
    }

    /** Cancels the load. */
    public void a() {
        a(-1);
    }

    /** Loads the adapter; its listener answers at once, so the start and timeout are not needed. */
    public zzxe a(long start, long timeout) {
        new DelayedImpressionRunnable(this, new zzxa()).run();
        synchronized (lock) {
            return new zzxe(this, state);
        }
    }
}
