/*
 * Receives Flurry native ad callbacks for one fetch and routes them to the adapter. onFetched,
 * onError, onClicked and onImpressionLogged each wrap their data in a task (FlurryFetchedTask,
 * FlurryErrorTask, FlurryClickedTask, FlurryImpressionTask) and hand it to executeIfNativeAdAlive,
 * so nothing reaches the SDK once the native ad is gone. The other five callbacks only log. Every
 * task reaches the adapter and context through fetchTask.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import com.nordenor.android.sdk.util.AdClientLog;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

public class FlurryNativeListener implements FlurryAdNativeListener {

    /**
     * Link back to the adapter and to the context used for the fetch; each task created here reads
     * both through it.
     */
    public final FlurryFetchTask fetchTask;

    public FlurryNativeListener(FlurryFetchTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void onAppExit(FlurryAdNative flurryAdNative) {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onAppExit");
    }

    @Override
    public void onClicked(FlurryAdNative flurryAdNative) {
        fetchTask.adapter.executeIfNativeAdAlive(new FlurryClickedTask(this));
    }

    @Override
    public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onCloseFullscreen");
    }

    @Override
    public void onCollapsed(FlurryAdNative flurryAdNative) {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onCollapsed");
    }

    @Override
    public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int errorCode) {
        fetchTask.adapter.executeIfNativeAdAlive(new FlurryErrorTask(this, flurryAdErrorType, errorCode));
    }

    @Override
    public void onExpanded(FlurryAdNative flurryAdNative) {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onExpanded");
    }

    @Override
    public void onFetched(FlurryAdNative flurryAdNative) {
        // The instance from the callback is passed along, so assets come from the ad that fired it
        // rather than from the adapter field.
        fetchTask.adapter.executeIfNativeAdAlive(new FlurryFetchedTask(this, flurryAdNative));
    }

    @Override
    public void onImpressionLogged(FlurryAdNative flurryAdNative) {
        fetchTask.adapter.executeIfNativeAdAlive(new FlurryImpressionTask(this));
    }

    @Override
    public void onShowFullscreen(FlurryAdNative flurryAdNative) {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onShowFullscreen");
    }

}
