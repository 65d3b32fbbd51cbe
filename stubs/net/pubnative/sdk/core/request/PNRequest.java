// Stand-in for the Pubnative SDK's native ad request: it answers on the main looper with an ad
// for the placement, or fails while a test has set noFill.
package net.pubnative.sdk.core.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PNRequest {
    /** Set by a test: no ad is filled. */
    public static boolean noFill;

    public interface Listener {
        void onPNRequestLoadFinish(PNRequest request, PNAdModel ad);

        void onPNRequestLoadFail(PNRequest request, Exception exception);
    }

    public void start(Context context, String appToken, String placementName, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onPNRequestLoadFail(this, new Exception("Pubnative: no fill"));
            } else {
                listener.onPNRequestLoadFinish(this, new PNAdModel(placementName));
            }
        });
    }
}
