/*
 * Runnable that copies a loaded Appnext NativeAd into the owner's assets and then reports
 * onAdLoaded. The icon and wide-image URLs become image assets with width and height 0, and the
 * title, categories, description, store rating and call-to-action become text assets.
 */
package unnamed;

import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.util.AdClientLog;
import com.appnext.nativeads.NativeAd;

public class AdLoadedTask implements Runnable {
    public final AppnextAdListener listener;
    public final NativeAd ad;

    public AdLoadedTask(AppnextAdListener listener, NativeAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        AdClientLog.d("AdClientSDK", ("[APPNEXT] [NATIVE]: onAdLoaded"));
        listener.loadTask.owner.addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(ad.getIconURL(), 0, 0));
        listener.loadTask.owner.addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(ad.getWideImageURL(), 0, 0));
        listener.loadTask.owner.addTextAsset(AssetType.TITLE_TEXT, ad.getAdTitle());
        listener.loadTask.owner.addTextAsset(AssetType.SUBTITLE_TEXT, ad.getCategories());
        listener.loadTask.owner.addTextAsset(AssetType.DESCRIPTION_TEXT, ad.getAdDescription());
        listener.loadTask.owner.addTextAsset(AssetType.RATING, ad.getStoreRating());
        listener.loadTask.owner.addTextAsset(AssetType.CALL_TO_ACTION_TEXT, ad.getCTAText());
        // A blank URL such as "  " counts as no video, so only a URL that is non-empty after
        // trimming adds a video asset.
        if (ad.getVideoUrl() != null && !ad.getVideoUrl().trim().isEmpty()) {
            listener.loadTask.owner.addVideoAsset(new ExtraAsset(ad.getVideoUrl(), 0, 0));
        }
        // Called last so the listener finds every asset already stored.
        listener.loadTask.owner.abstractNativeAdListener.onAdLoaded(listener.loadTask.context, listener.loadTask.owner.getNativeAd(), true);
    }

}
