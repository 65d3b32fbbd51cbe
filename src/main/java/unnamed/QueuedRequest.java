// The mobile-ads SDK's interstitial pool entry: an ad manager loading one request.
package unnamed;

import com.google.android.gms.internal.ads.zzjj;
import com.google.android.gms.internal.ads.zzss;

public final class QueuedRequest {
    /**
     * Its loaded flag decides isReady().
     */
    public final zzss adManager;
    public final zzjj request;
    public boolean finished;

    public QueuedRequest(AdRequestQueue queue, zzss adManager, zzjj request) {
        this.adManager = adManager;
        this.request = request;
    }

    /**
     * Takes the request from the queue's stored request info.
     */
    public QueuedRequest(AdRequestQueue queue, zzss adManager) {
        this(queue, adManager, AdRequestQueue.requestInfoOf(queue));
    }

    /**
     * Ready once the ad manager reports its ad loaded; finished is not checked.
     */
    public boolean isReady() {
        return adManager.loaded;
    }
}
