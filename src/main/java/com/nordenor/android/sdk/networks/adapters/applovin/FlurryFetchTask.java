/*
 * Runnable that starts a Flurry native ad request for one adapter. It creates the FlurryAdNative
 * for the adapter's ad space, stores it on the adapter, applies test-ad targeting and registers a
 * FlurryNativeListener before calling fetchAd. FlurryAdapter.load posts it to the UI thread, and
 * the listener and its tasks read the adapter and context back from it.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.content.Context;

import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdTargeting;

public class FlurryFetchTask implements Runnable {

    public final FlurryAdapter adapter;
    public final Context context;

    public FlurryFetchTask(FlurryAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void run() {
        adapter.flurryAdNative = new FlurryAdNative(context, adapter.adSpaceName);
        FlurryAdTargeting targeting = new FlurryAdTargeting();
        targeting.setEnableTestAds(AbstractAdClientView.isTestMode());
        adapter.flurryAdNative.setTargeting(targeting);
        // The listener is attached before fetchAd, so callbacks from this fetch reach it.
        adapter.flurryAdNative.setListener(new FlurryNativeListener(FlurryFetchTask.this));
        adapter.flurryAdNative.fetchAd();
    }
}
