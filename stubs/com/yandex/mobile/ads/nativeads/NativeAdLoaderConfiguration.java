// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.nativeads): what a loader asks for.
package com.yandex.mobile.ads.nativeads;

public class NativeAdLoaderConfiguration {
    final String blockId;

    NativeAdLoaderConfiguration(String blockId) {
        this.blockId = blockId;
    }

    public static class Builder {
        private final String blockId;

        /**
         * This stub ignores shouldLoadImagesAutomatically and the sizes given to setImageSizes,
         * unlike the SDK.
         */
        public Builder(String blockId, boolean shouldLoadImagesAutomatically) {
            this.blockId = blockId;
        }

        public Builder setImageSizes(String[] sizes) {
            return this;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration(blockId);
        }
    }
}
