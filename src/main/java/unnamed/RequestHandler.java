/*
 * Contract with one call for handling a request and one for handling its response.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzr;

public interface RequestHandler {
    void handleRequest(zzr<?> request);

    void handleResponse(zzr<?> request, AdResult<?> response);
}
