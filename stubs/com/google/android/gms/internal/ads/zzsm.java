// Stand-in for the mobile-ads SDK's cache session (zzsm): connects its client for a request and
// gives the answer as a future.
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.ConnectionResult;

import unnamed.ConnectionCallback;
import unnamed.ConnectionFailedHandler;

public class zzsm {
    private final Object lock = new Object();
    private final zzsf client;
    private boolean connected;

    public zzsm(zzsf client) {
        this.client = client;
    }

    public static Object b(zzsm s) { return s.lock; }
    public static boolean c(zzsm s) { return s.connected; }
    public static void a(zzsm s, boolean connected) { s.connected = connected; }
    public static zzsf d(zzsm s) { return s.client; }

    public zzaoj<Object> a(zzsg request) {
        zzaoj<Object> future = new zzaoj<>();
        if (client.b == 0) {
            new ConnectionCallback(this, future, request).onConnected(null);
        } else {
            new ConnectionFailedHandler(this, future).onConnectionFailed(new ConnectionResult(client.b));
        }
        return future;
    }
}
