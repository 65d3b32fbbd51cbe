/*
 * Runnable that builds and fires one MoPub native request for an adapter, posted to the UI thread
 * by MoPubNativeAdAdapter.load. It creates the MoPubNative with a listener tied back to this task,
 * so callbacks can reach the adapter and context. It then turns the ad's targeting params into
 * location and keywords, registers the renderer and makes the request.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.content.Context;

import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.RequestParameters;

import java.util.EnumSet;

class MoPubLoadTask implements Runnable {
    protected MoPubNativeAdAdapter adapter;
    protected Context context;

    public MoPubLoadTask(MoPubNativeAdAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void run() {
        // Stored on the adapter so its destroy() can release it later.
        adapter.moPubNative = new MoPubNative(context, adapter.adUnitId, new MoPubNativeListener(this));

        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING);

        RequestParameters.Builder builder = new RequestParameters.Builder();
        final TargetingParams targetingParams = adapter.getNativeAd().getParamParser().getTargetingParams();
        // Without targeting params the request carries only the desired assets.
        if (targetingParams != null) {
            if (targetingParams.getLocation() != null) {
                builder.location(targetingParams.getLocation());
            }

            // Keywords are comma-joined key:value pairs; for example, age 30 and a female gender
            // give "m_age:30,m_gender:f", and an age of 0 or less is left out.
            final StringBuilder keywordsBuilder = new StringBuilder();
            if (targetingParams.getAge() > 0) {
                keywordsBuilder.append("m_age:");
                keywordsBuilder.append(targetingParams.getAge());
            }

            if (targetingParams.getGender() != null) {
                if (keywordsBuilder.length() > 0) {
                    keywordsBuilder.append(",");
                }
                keywordsBuilder.append("m_gender:");
                // Any gender other than MALE is sent as "f".
                keywordsBuilder.append(targetingParams.getGender() == Gender.MALE ? "m" : "f");
            }

            final String keywords = keywordsBuilder.toString();
            // An empty string is never passed, so no keywords are set when neither age nor gender
            // is known.
            if (keywords.length() > 0) {
                builder.keywords(keywords);
            }
        }
        builder.desiredAssets(desiredAssets);

        // Registered before makeRequest, so the renderer's supports() check is in place for this
        // request.
        adapter.moPubNative.registerAdRenderer(new MoPubAdRendererImpl(this));

        adapter.moPubNative.makeRequest(builder.build());
    }
}
