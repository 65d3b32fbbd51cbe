package unnamed;

import com.google.android.gms.internal.ads.zzr;
import com.google.android.gms.internal.ads.zzx;

/**
 * Hooks called with a request before it runs and with its response afterwards.
 */
public interface RequestHandler {
    void handleRequest(zzr<?> request);

    void handleResponse(zzr<?> request, zzx<?> response);
}
