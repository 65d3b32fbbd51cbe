// Stand-in for the MoPub SDK's native ad request: it answers on the main looper with a static ad
// for its ad unit that one of the registered renderers supports, or with NETWORK_NO_FILL while a
// test has set noFill.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MoPubNative {
    /** Set by a test: no ad is filled. */
    public static boolean noFill;

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final Context context;
    private final String adUnitId;
    private MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    /**
     * The parameters are ignored in this stub, while MoPub sends their keywords and location with
     * the request.
     */
    public void makeRequest(RequestParameters parameters) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (noFill) {
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
                return;
            }
            StaticNativeAd ad = new StaticNativeAd("MoPub ad " + adUnitId, "An ad of MoPub's native ad unit.", "Learn more",
                    "http://appservestar.com/images/ad_icon.png", "http://appservestar.com/images/ad_main.png", 4.0,
                    "http://appservestar.com/landing/mopub");
            for (MoPubAdRenderer renderer : renderers) {
                if (renderer.supports(ad)) {
                    listener.onNativeLoad(new NativeAd(context, ad));
                    return;
                }
            }
            listener.onNativeFail(NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR);
        });
    }

    public void destroy() {
        listener = null;
    }
}
