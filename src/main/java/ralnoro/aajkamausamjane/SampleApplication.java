/*
 * Keeps one native ad for the whole app. requestNativeAd sets it up with the given configuration,
 * renderer and listener, then starts loading it. Callers check isNativeAdReady before they take
 * the ad with getNativeAd.
 */
package ralnoro.aajkamausamjane;

import android.app.Activity;
import android.app.Application;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.ClientNativeAdListener;
import com.nordenor.android.sdk.type.ParamsType;

import java.util.Map;

public class SampleApplication extends Application {
    private AdClientNativeAd nativeAd;

    public void requestNativeAd(Activity activity, Map<ParamsType, Object> configuration,
                                AdClientNativeAdRenderer renderer, ClientNativeAdListener listener) {
        // Each request replaces the previously held ad with a new one.
        nativeAd = new AdClientNativeAd(activity);
        nativeAd.setConfiguration(configuration);
        nativeAd.setRenderer(renderer);
        nativeAd.setClientNativeAdListener(listener);
        nativeAd.load();
    }

    public boolean isNativeAdReady() {
        // False before any request, and false while the current ad is still loading.
        return nativeAd != null && nativeAd.isAdLoaded();
    }

    public AdClientNativeAd getNativeAd() {
        return nativeAd;
    }
}
