// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.nativeads): loads one content ad, its
// images fetched from the ad server's image host, and answers on the main looper.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

import java.io.InputStream;
import java.net.URL;

public class NativeAdLoader {
    private final NativeAdLoaderConfiguration configuration;
    private OnLoadListener listener;

    public NativeAdLoader(Context context, NativeAdLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored in this stub: every load gives a content ad with fixed texts and the
     * same two images, never an app install ad, whereas the SDK fetches an ad for the block and
     * request.
     */
    public void loadAd(AdRequest request) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String failure = AdRequest.failure;
            NativeAdAssets assets = new NativeAdAssets();
            try {
                assets.icon = image("ad_icon.png");
                assets.image = image("ad_main.png");
            } catch (Exception e) {
                failure = e.toString();
            }
            assets.title = "Yandex ad " + configuration.blockId;
            assets.body = "An ad of the Yandex stand-in";
            assets.callToAction = "Open";
            assets.sponsored = "Yandex";
            assets.age = "18+";
            assets.warning = "";
            assets.clickUrl = "http://appservestar.com/landing/yandex";
            String error = failure;
            main.post(() -> {
                if (error != null) {
                    listener.onAdFailedToLoad(new AdRequestError(error));
                } else {
                    listener.onContentAdLoaded(new NativeContentAd(assets));
                }
            });
        }).start();
    }

    private static NativeAdImage image(String name) throws Exception {
        try (InputStream in = new URL("http://appservestar.com/images/" + name).openStream()) {
            return new NativeAdImage(BitmapFactory.decodeStream(in));
        }
    }

    public interface OnLoadListener {
        void onAdFailedToLoad(AdRequestError error);

        void onContentAdLoaded(NativeContentAd ad);

        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
