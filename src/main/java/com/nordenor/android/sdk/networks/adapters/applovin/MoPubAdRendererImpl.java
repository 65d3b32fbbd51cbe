/*
 * Minimal MoPub renderer that MoPubLoadTask registers on each request. Its supports check decides
 * which loaded ads this renderer accepts. It builds and fills no view of its own, because assets
 * are copied out by the adapter instead.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.StaticNativeAd;

public class MoPubAdRendererImpl implements MoPubAdRenderer {
    MoPubLoadTask task;

    public MoPubAdRendererImpl(MoPubLoadTask task) {
        this.task = task;
    }

    @NonNull
    @Override
    public View createAdView(@NonNull Context context, @Nullable ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void renderAdView(@NonNull View view, @NonNull BaseNativeAd baseNativeAd) {
    }

    @Override
    public boolean supports(@NonNull BaseNativeAd baseNativeAd) {
        // Accepts only StaticNativeAd instances, so any other base ad type, or null, is declined.
        return baseNativeAd != null && baseNativeAd instanceof StaticNativeAd;
    }
}
