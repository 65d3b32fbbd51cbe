// Stand-in for the Appnext SDK's native ad request options.
package com.appnext.nativeads;

public class NativeAdRequest {
    public enum CachingPolicy { ALL }

    public enum CreativeType { ALL }

    public enum VideoLength { LONG }

    public enum VideoQuality { HIGH }

    String categories;

    public NativeAdRequest setCategories(String categories) {
        this.categories = categories;
        return this;
    }

    /**
     * These setters drop their argument here; the real SDK applies each option.
     */
    public NativeAdRequest setCachingPolicy(CachingPolicy cachingPolicy) {
        return this;
    }

    public NativeAdRequest setCreativeType(CreativeType creativeType) {
        return this;
    }

    public NativeAdRequest setVideoLength(VideoLength videoLength) {
        return this;
    }

    public NativeAdRequest setVideoQuality(VideoQuality videoQuality) {
        return this;
    }
}
