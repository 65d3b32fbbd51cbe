// Stand-in for the mobile-ads SDK (com.google.android.gms.ads): loads a native ad of an ad unit on
// the main looper (see MobileAds); the stand-in serves content ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request's targeting is ignored here.
     */
    public void loadAd(AdRequest request) {
        final NativeContentAd ad = new NativeContentAd(builder.adUnitId, builder.listener);
        MobileAds.answer(builder.listener, () -> {
            if (builder.contentListener != null) {
                builder.contentListener.onContentAdLoaded(ad);
            }
        });
    }

    public static class Builder {
        final String adUnitId;
        NativeContentAd.OnContentAdLoadedListener contentListener;
        AdListener listener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        /**
         * The listener is dropped, so no app-install ad is ever delivered, unlike the SDK.
         */
        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
