/*
 * Adapts myTarget native ads to the SDK's native-ad model. load creates a NativeAd for the slot,
 * applies targeting, turns off automatic image and video loading, attaches a listener and starts
 * the request, and onLoad copies banner fields into assets through fillNative. prepareView keeps a
 * weak reference to the host view and registers it with its clickable views. onShow and onClick
 * report only while that view is still reachable, and destroy unregisters the view and drops the
 * ad.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.my.target.common.CustomParams;
import com.my.target.common.models.ImageData;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.AdNetwork;

public class MyTargetNativeAdAdapter extends AbstractNativeAdAdapter {

    public int slotId;
    public NativeAd myTargetNativeAd;

    /**
     * Weak so the adapter does not keep the bound view alive; null until prepareView binds a view.
     */
    public WeakReference<View> viewWeakReference;

    public MyTargetNativeAdAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, int slotId) throws Exception {
        super(AdNetwork.MY_TARGET, context, nativeAd);
        this.slotId = slotId;
    }

    /**
     * Title, description, icon, main image and CTA are always copied. The subtitle depends on
     * navigation type: "store" adds rating text and the category, "web" adds the domain, and any
     * other type adds neither.
     */
    private void fillNative(NativeAd nativeAd) {
        final NativePromoBanner nativePromoBanner = nativeAd.getBanner();

        final String title = nativePromoBanner.getTitle();
        addTextAsset(AssetType.TITLE_TEXT, title);

        final String description = nativePromoBanner.getDescription();
        addTextAsset(AssetType.DESCRIPTION_TEXT, description);

        ImageData icon = nativePromoBanner.getIcon();
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(icon.getUrl(), icon.getWidth(), icon.getHeight()));

        final ImageData image = nativePromoBanner.getImage();
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(image.getUrl(), image.getWidth(), image.getHeight()));

        final String ctaText = nativePromoBanner.getCtaText();
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, ctaText);

        if(nativePromoBanner.getNavigationType().equals("store")) {
            final float rating = nativePromoBanner.getRating();
            addTextAsset(AssetType.RATING, String.valueOf(rating));

            final String category = nativePromoBanner.getCategory();
            addTextAsset(AssetType.SUBTITLE_TEXT, category);
        } else if(nativePromoBanner.getNavigationType().equals("web")) {
            final String domain = nativePromoBanner.getDomain();
            addTextAsset(AssetType.SUBTITLE_TEXT, domain);
        }
    }

    /**
     * Does nothing if either argument is null. Age is set only when positive, gender maps MALE to
     * 1 and any other value to 2, and language is passed through when present.
     */
    private void setUpCustomParams(CustomParams customParams, TargetingParams targetingParams) {
        if (customParams != null && targetingParams != null) {
            // Age
            if (targetingParams.getAge() > 0) {
                customParams.setAge(targetingParams.getAge());
            }

            // Gender
            if (targetingParams.getGender() != null) {
                customParams.setGender(
                        targetingParams.getGender() == Gender.MALE ? 1 : 2
                );
            }

            // Language
            if (targetingParams.getLanguage() != null) {
                customParams.setLang(targetingParams.getLanguage());
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        if (myTargetNativeAd != null) {
            // Detaches the last bound view before the reference to the ad is dropped.
            myTargetNativeAd.unregisterView();
        }

        myTargetNativeAd = null;
    }

    @Override
    public void load(@NonNull final Context context) throws Exception {
        // A new NativeAd is created on every load call and replaces the field.
        myTargetNativeAd = new NativeAd(slotId, context);

        setUpCustomParams(myTargetNativeAd.getCustomParams(), getNativeAd().getParamParser().getTargetingParams());

        // Images and video are not fetched automatically; only their URLs and sizes are passed on
        // as assets.
        myTargetNativeAd.setAutoLoadImages(false);
        myTargetNativeAd.setAutoLoadVideo(false);

        // Reporting callbacks run through executeIfNativeAdAlive; the video callbacks only log.
        myTargetNativeAd.setListener(new NativeAd.NativeAdListener() {
            @Override
            public void onLoad(final NativeAd nativeAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onLoad");
                        fillNative(nativeAd);
                        abstractNativeAdListener.onAdLoaded(context, getNativeAd(), true);
                    }
                });
            }

            @Override
            public void onNoAd(final String errorMessage, NativeAd nativeAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onNoAd");
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), errorMessage);
                    }
                });
            }

            @Override
            public void onVideoPause(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onVideoPause");
            }

            @Override
            public void onVideoPlay(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onVideoPlay");
            }

            @Override
            public void onVideoComplete(NativeAd nativeAd) {
                AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onVideoComplete");
            }

            @Override
            public void onShow(final NativeAd nativeAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onShow");
                        // Reports at most one impression, and only while a bound view is still
                        // reachable; it also marks the minimal show time as reached, which
                        // waitForShowedMinimalTimeFromSupportNetwork relies on.
                        if (isImpressionsSentBySupportNetwork() || viewWeakReference == null || viewWeakReference.get() == null) {
                            return;
                        }

                        setShowedMinimalTimeFromSupportNetwork(true);
                        setImpressionsSentBySupportNetwork(true);
                        abstractNativeAdListener.onAdImpression(context, getNativeAd());
                    }
                });
            }

            @Override
            public void onClick(final NativeAd nativeAd) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[MY_TARGET] [NATIVE] onClick");
                        // Without a live bound view the click is dropped; otherwise that view's
                        // context is used for the report.
                        if (viewWeakReference == null || viewWeakReference.get() == null) {
                            return;
                        }

                        abstractNativeAdListener.onAdClicked(viewWeakReference.get().getContext(), getNativeAd());
                    }
                });
            }
        });

        myTargetNativeAd.load();
    }


    @Override
    public void prepareView(@NonNull View view) {
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        View mediaView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (mediaView != null && mediaView instanceof AdClientMediaView) {
            AdClientMediaView mediaNativeView = (AdClientMediaView) mediaView;
            if (mediaNativeView.hasThirdPartyMediaView() == true) {
                mediaNativeView.removeThirdPartyMediaView();
            }
        }

        if (myTargetNativeAd != null) {
            // Stored before registration so onShow and onClick can check it.
            viewWeakReference = new WeakReference<>(view);
            // Unregistering first lets the same ad be rebound to a new view.
            myTargetNativeAd.unregisterView();
            if (getNativeAd() != null && getNativeAd().getRenderer() != null) {
                List<View> clickableViews = getNativeAd().getRenderer().getClickableViews(view);
                // Nothing is registered when the renderer reports no clickable views.
                if (clickableViews != null && clickableViews.size() > 0) {
                    myTargetNativeAd.registerView(view, clickableViews);
                }
            }
        }
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // True, so the SDK waits for the flag that onShow sets.
        return true;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }
}
