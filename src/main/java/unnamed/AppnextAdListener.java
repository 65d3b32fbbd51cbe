/*
 * Receives Appnext native-ad callbacks and hands each one to the owning AppnextNativeAd as an
 * impression, click, load or error task, run through executeIfNativeAdAlive. Only onAdLoaded
 * passes its NativeAd on; the other tasks reach the ad through the load task's owner.
 */
package unnamed;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;

public class AppnextAdListener extends NativeAdListener {

    public final NativeAdLoadTask loadTask;

    public AppnextAdListener(NativeAdLoadTask loadTask) {
        super();
        this.loadTask = loadTask;
    }

    @Override
    public void adImpression(final NativeAd ad) {
        loadTask.owner.executeIfNativeAdAlive(new AdImpressionTask(this));
    }

    @Override
    public void onAdClicked(final NativeAd ad) {
        loadTask.owner.executeIfNativeAdAlive(new AdClickedTask(this));
    }

    @Override
    public void onAdLoaded(final NativeAd ad) {
        loadTask.owner.executeIfNativeAdAlive(new AdLoadedTask(this, ad));
    }

    @Override
    public void onError(final NativeAd ad, final AppnextError error) {
        loadTask.owner.executeIfNativeAdAlive(new AdErrorTask(this, error));
    }


}
