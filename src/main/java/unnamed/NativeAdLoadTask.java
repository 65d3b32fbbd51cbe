/*
 * Builds and starts the Appnext request for an AppnextNativeAd when run; AppnextNativeAd.load
 * posts it to the UI thread. It stores a new NativeAd in the owner and attaches an
 * AppnextAdListener tied to this task's owner and context. It asks for every creative type, full
 * caching and long, high-quality video.
 */
package unnamed;

import android.content.Context;

import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdRequest;

public class NativeAdLoadTask implements Runnable {
    public final AppnextNativeAd owner;
    public final Context context;

    public NativeAdLoadTask(AppnextNativeAd owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        owner.nativeAd = new NativeAd(context, owner.placementId);

        owner.nativeAd.setPrivacyPolicyColor(1);
        owner.nativeAd.setPrivacyPolicyPosition(1);

        // The listener is attached before loadAd so callbacks from this request reach it.
        owner.nativeAd.setAdListener(new AppnextAdListener(NativeAdLoadTask.this));

        NativeAdRequest nativeAdRequest = new NativeAdRequest();
        if (owner.getNativeAd() != null && owner.getNativeAd().getParamParser() != null) {
            nativeAdRequest.setCategories(owner.getCategory(owner.getNativeAd().getParamParser().getTargetingParams()));
        }
        nativeAdRequest.setCachingPolicy(NativeAdRequest.CachingPolicy.ALL);
        nativeAdRequest.setCreativeType(NativeAdRequest.CreativeType.ALL);
        nativeAdRequest.setVideoLength(NativeAdRequest.VideoLength.LONG);
        nativeAdRequest.setVideoQuality(NativeAdRequest.VideoQuality.HIGH);

        owner.nativeAd.loadAd(nativeAdRequest);
    }

}
