/*
 * Adapts an Appnext native ad to the SDK's native-ad adapter. load initializes Appnext and posts a
 * NativeAdLoadTask to the UI thread, and that task creates nativeAd and attaches the listener.
 * prepareView uses nativeAd, so that task must already have run. prepareView then wraps the host
 * view in a new NativeAdView and registers the clickable views, and destroy releases the Appnext
 * ad.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.type.TargetingParams;
import com.appnext.base.Appnext;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class AppnextNativeAd extends com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter {

    /**
     * Set by NativeAdLoadTask; null before that task runs and after destroy.
     */
    public NativeAd nativeAd;
    public NativeAdView nativeAdView;
    public String placementId;

    public AppnextNativeAd(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, String placementId) throws Exception {
        super(AdNetwork.APPNEXT, context, nativeAd);
        this.placementId = placementId;
    }

    /**
     * The matching flag is set by AdImpressionTask when Appnext reports an impression.
     */
    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public void load(@NonNull final Context context) throws Exception {
        // Appnext is initialized on the caller's thread; the request itself starts only when the
        // posted task runs.
        Appnext.init(context);
        // Create and load the Appnext ad on the UI thread
        getNativeAd().postRunnableInUIThread(new NativeAdLoadTask(this, context));
    }

    @Override
    public synchronized void prepareView(final @NonNull View view) {
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        nativeAdView = new NativeAdView(view.getContext());
        AdClientNativeAdRenderer.insertAdNetworkAdView(view, nativeAdView, true);

        // Only an AdClientMediaView is handled; a missing slot or any other view type is left
        // alone.
        final View videoPlaceHolder = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (videoPlaceHolder instanceof AdClientMediaView) {
            AdClientMediaView mediaView = (AdClientMediaView) videoPlaceHolder;
            // Only a media view that holds a third-party media view has it removed before the
            // Appnext view takes over.
            if (mediaView.hasThirdPartyMediaView()) {
                mediaView.removeThirdPartyMediaView();
            }
        }
        if (getNativeAd()!= null && getNativeAd().getRenderer() != null){ // add the other clickable views, view is native container
            // A null or empty list leaves click registration untouched.
            final List<View> clickableViews = getNativeAd().getRenderer().getClickableViews(view);
            if (clickableViews != null && clickableViews.size() > 0) {
                nativeAd.registerClickableViews(clickableViews);
            }
        }
        nativeAd.setNativeAdView(nativeAdView);
        setSupportNetworkHasPrivacyIcon(true);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        nativeAd = null;
    }

    /**
     * Returns the first targeting category in the collection's iteration order, e.g. "games" from
     * ["games", "news"]. Returns null when the params, their categories or the collection are null
     * or empty.
     */
    final String getCategory(TargetingParams targetingParams) {
        if (targetingParams != null && targetingParams.getCategories() != null && targetingParams.getCategories().size() > 0) {
            List<String> list = new ArrayList<>(targetingParams.getCategories());
            return list.get(0);
        }
        return null;
    }

}
