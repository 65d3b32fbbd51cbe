/*
 * Receives the Facebook SDK's load callbacks for one FacebookNativeAdLoader. Success and failure
 * are each wrapped in a runnable and handed to the adapter's executeIfNativeAdAlive, which decides
 * whether to run it.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookAdLoadListener implements AdListener {

    public final FacebookNativeAdLoader loader;

    public FacebookAdLoadListener(FacebookNativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        loader.adapter.executeIfNativeAdAlive(new FacebookAdErrorRunnable(this, adError));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        loader.adapter.executeIfNativeAdAlive(new FacebookAdLoadedRunnable(this, ad));
    }

    /**
     * Clicks and impressions are not handled here; prepareView replaces this listener with one
     * that reports them.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
