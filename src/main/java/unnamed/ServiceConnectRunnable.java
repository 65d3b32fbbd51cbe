package unnamed;

import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzsf;
import com.google.android.gms.internal.ads.zzsg;

/**
 * Asks the connected service for the request's answer and completes the future with it, or with
 * the failure.
 */
public final class ServiceConnectRunnable implements Runnable {
    public final ConnectionCallback callback;
    public final zzsf service;
    public final zzaoj future;
    public final zzsg request;

    public ServiceConnectRunnable(ConnectionCallback callback, zzsf service, zzaoj future, zzsg request) {
        this.callback = callback;
        this.service = service;
        this.future = future;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            // An exception thrown by the service call fails the future rather than escaping run;
            // an Error is not caught here.
            this.future.b(this.service.a(this.request));
        } catch (Exception e) {
            this.future.a(e);
        }
    }
}
