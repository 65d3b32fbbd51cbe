/*
 * Connects the Pubnative native ad SDK to the AbstractNativeAdAdapter contract. load first pushes
 * targeting to Pubnative through static calls, then creates a fresh PubnativeHelper and starts a
 * PNRequest. On success, the returned PNAdModel is stored in that helper and copied into text and
 * image assets before onAdLoaded is reported. prepareView, if a model is stored, attaches click
 * and impression listeners to it and starts tracking on the given view, and it makes the privacy
 * icon open the content-info URL. destroy detaches the listener and stops tracking, and every SDK
 * callback is routed through executeIfNativeAdAlive.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;

import java.util.ArrayList;

import net.pubnative.sdk.core.Pubnative;
import net.pubnative.sdk.core.adapter.request.PubnativeHelper;
import net.pubnative.sdk.core.request.PNAdModel;
import net.pubnative.sdk.core.request.PNAdTargetingModel;
import net.pubnative.sdk.core.request.PNRequest;

import unnamed.AdNetwork;

public class PubnativeNativeAdAdapter extends AbstractNativeAdAdapter {
    /**
     * Set on each load and null before the first one, which is why destroy and prepareView check
     * it before use.
     */
    public PubnativeHelper pubnativeHelper;

    public String appToken;
    public String placementName;

    /**
     * The model is stored in the helper first because every getter below reads from it. Image
     * assets get zero width and height, and the numeric star rating is turned into text with
     * String.valueOf.
     */
    private void fillNative(PNAdModel pnAdModel) {
        pubnativeHelper.setAdModel(pnAdModel);
        addTextAsset(AssetType.TITLE_TEXT, pubnativeHelper.getTitle());
        addTextAsset(AssetType.DESCRIPTION_TEXT, pubnativeHelper.getDescription());
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(pubnativeHelper.getIconUrl(), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(pubnativeHelper.getBannerUrl(), 0, 0));
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, pubnativeHelper.getCallToAction());
        addTextAsset(AssetType.RATING, String.valueOf(pubnativeHelper.getStarRating()));
        addImageAsset(AssetType.PRIVACY_ICON_IMAGE, new ImageAsset(pubnativeHelper.getContentInfoImageUrl(), 0, 0));
    }

    public PubnativeNativeAdAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, String appToken, String placementName) throws Exception {
        super(AdNetwork.PUBNATIVE_SDK, context, nativeAd);
        this.appToken = appToken;
        this.placementName = placementName;
    }

    /**
     * Targeting goes through static Pubnative setters rather than the request. When the ad has no
     * targeting params, nothing is set here.
     */
    private void setUpCustomParams() {
        TargetingParams tp = getNativeAd().getParamParser().getTargetingParams();

        if (tp != null) {
            PNAdTargetingModel customModel = new PNAdTargetingModel();
            // COPPA mode follows the child flag on every load. With the flag set, age, gender and
            // interests are left out; an empty targeting model is still sent below.
            Pubnative.setCoppaMode(tp.isForChildren());
            if (!tp.isForChildren()) {
                // An age of zero or less counts as unset and is left off the model.
                if (tp.getAge() > 0) {
                    customModel.age = tp.getAge();
                }
                if (tp.getGender() != null) {
                    // Any gender other than MALE is sent as "f".
                    customModel.gender = tp.getGender() == Gender.MALE ? "m" : "f";
                }
                // Only a non-empty interest list is sent, and it is copied into a new ArrayList.
                if (tp.getInterests().size() > 0) {
                    customModel.interests = new ArrayList<>(tp.getInterests());
                }
            }
            Pubnative.setTargeting(customModel);
        }
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    /**
     * Always true, because impressions are counted by Pubnative and reported through
     * onPNAdImpression rather than sent by this adapter.
     */
    @Override
    public boolean isImpressionsSentBySupportNetwork() {
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The listener is cleared before tracking stops, so later Pubnative events no longer reach
        // this adapter.
        if (pubnativeHelper != null) {
            if (pubnativeHelper.getAdModel() != null) {
                pubnativeHelper.getAdModel().setListener(null);
            }
            pubnativeHelper.stopTracking();
        }
    }

    @Override
    public void load(@NonNull final Context context) throws Exception {
        // Targeting must be set before the request starts so that it applies to this request. A
        // new helper is made on every load, which drops any earlier model.
        setUpCustomParams();
        pubnativeHelper = new PubnativeHelper();

        PNRequest nativeAdRequest = new PNRequest();
        nativeAdRequest.start(context, appToken, placementName, new PNRequest.Listener() {

            @Override
            public void onPNRequestLoadFail(PNRequest pnRequest, final Exception e) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNRequestLoadFail");
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), e.getMessage());
                        // After a failure, no model is set on the new helper, and tracking is
                        // stopped on it.
                        pubnativeHelper.stopTracking();
                    }
                });
            }

            @Override
            public void onPNRequestLoadFinish(PNRequest pnRequest, final PNAdModel pnAdModel) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNRequestLoadFinish");
                        // Assets are filled before onAdLoaded, so they are present when the
                        // listener reads them.
                        fillNative(pnAdModel);
                        abstractNativeAdListener.onAdLoaded(context, getNativeAd(), true);
                    }
                });
            }
        });
    }

    @Override
    public synchronized void prepareView(@NonNull final View view) {
        // Views left by another network are removed, and any third-party media view is dropped,
        // before this network starts tracking.
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        View adView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (adView != null && adView instanceof AdClientMediaView && ((AdClientMediaView) adView).hasThirdPartyMediaView()) {
            ((AdClientMediaView) adView).removeThirdPartyMediaView();
        }
        // Without a loaded model, no listeners or tracking are set up, but the privacy icon is
        // still wired below.
        if (pubnativeHelper != null && pubnativeHelper.getAdModel() != null) {
            pubnativeHelper.getAdModel().setListener(new PNAdModel.Listener() {
                @Override
                public void onPNAdClick(PNAdModel pnAdModel) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNAdClick");
                            abstractNativeAdListener.onAdClicked(view.getContext(), getNativeAd());
                        }
                    });
                }

                @Override
                public void onPNAdImpression(PNAdModel pnAdModel) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK]: onPNAdImpression");
                            abstractNativeAdListener.onAdImpression(view.getContext(), getNativeAd());
                        }
                    });
                }
            });
            // Tracking casts the given view to ViewGroup, so prepareView needs a ViewGroup and
            // otherwise throws ClassCastException.
            pubnativeHelper.startTracking((ViewGroup) view);
        }
        // The privacy icon view is cast to ImageView, and clicking it opens the content-info click
        // URL in an ACTION_VIEW activity.
        ImageView iv = (ImageView) getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW);
        if (iv != null) {
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View click) {
                    if (pubnativeHelper != null && view != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pubnativeHelper.getContentInfoClickUrl()));
                        view.getContext().startActivity(intent);
                    }
                }
            });
        }
        // This is marked true even when the binder has no privacy icon view.
        setSupportNetworkHasPrivacyIcon(true);
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }
}
