/*
 * Adapts MoPub native ads to the SDK's native-ad model. load posts a MoPubLoadTask to the UI
 * thread, and on success NativeLoadRunnable stores the ad in mopubNativeAd and copies its assets
 * through fillStaticNativeAd. prepareView binds that ad to a host view: it wires MoPub's
 * impression and click callbacks, forwards host-view clicks to MoPub reflectively, and sets up the
 * privacy icon. sendImpressionsFromSupportNetwork records an impression reflectively, guarded by
 * isSendingImpression until MoPub's onImpression clears it.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.util.AdClientLog;
import com.mopub.common.UrlAction;
import com.mopub.common.UrlHandler;
import com.mopub.common.util.Drawables;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeClickHandler;
import com.mopub.nativeads.StaticNativeAd;

import java.lang.reflect.Method;

import unnamed.AdNetwork;

public class MoPubNativeAdAdapter extends AbstractNativeAdAdapter {

    /**
     * Created by MoPubLoadTask and released and nulled in destroy().
     */
    public MoPubNative moPubNative;
    /**
     * Set by NativeLoadRunnable after a load; null before that and after destroy().
     */
    public NativeAd mopubNativeAd;
    public String adUnitId;
    /**
     * True from the reflective impression request until MoPub's onImpression callback runs, so
     * repeated calls in between return early.
     */
    public boolean isSendingImpression = false;

    public MoPubNativeAdAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, String adUnitId) throws Exception {
        super(AdNetwork.MO_PUB, context, nativeAd);
        this.adUnitId = adUnitId;

        // Only an Activity context is accepted; any other context throws after the super
        // constructor has already run.
        if (!(context instanceof Activity)) {
            throw new Exception("Context not is instance of Activity");
        }

    }

    /**
     * Image sizes are given as 0x0 because no size is read from the MoPub ad. The star rating
     * becomes text, for example 4.5 gives "4.5", or null when absent. The privacy icon asset is
     * added only when a click-through URL exists; otherwise a null asset is stored under that
     * type.
     */
    final void fillStaticNativeAd(StaticNativeAd staticNativeAd) {
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(staticNativeAd.getIconImageUrl(), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(staticNativeAd.getMainImageUrl(), 0, 0));

        addTextAsset(AssetType.TITLE_TEXT, staticNativeAd.getTitle());
        addTextAsset(AssetType.DESCRIPTION_TEXT, staticNativeAd.getText());
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, staticNativeAd.getCallToAction());
        addTextAsset(AssetType.RATING, staticNativeAd.getStarRating() != null ? String.valueOf(staticNativeAd.getStarRating()) : null);

        final String privacyUrl = staticNativeAd.getPrivacyInformationIconClickThroughUrl();
        if (privacyUrl != null) {
            addImageAsset(AssetType.PRIVACY_ICON_IMAGE, new ImageAsset(staticNativeAd.getPrivacyInformationIconImageUrl(), 0, 0));
        } else {
            addImageAsset(AssetType.PRIVACY_ICON_IMAGE, null);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; both MoPub objects are then destroyed and nulled, which the
        // click runnable below checks for.
        super.destroy();

        if (moPubNative != null) {
            moPubNative.destroy();
            moPubNative = null;
        }

        if (mopubNativeAd != null) {
            mopubNativeAd.destroy();
            mopubNativeAd = null;
        }
    }

    @Override
    public void load(@NonNull Context context) throws Exception {
        // The request is built on the UI thread via the native ad's poster, not on the caller's
        // thread.
        getNativeAd().postRunnableInUIThread(new MoPubLoadTask(this, context));
    }

    @Override
    public synchronized void prepareView(@NonNull View view) {
        // Clears any ad-network view and third-party media view left from an earlier binding
        // before this ad is bound.
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        View mediaView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (mediaView != null && mediaView instanceof AdClientMediaView) {
            AdClientMediaView mediaNativeView = (AdClientMediaView) mediaView;
            if (mediaNativeView.hasThirdPartyMediaView() == true) {
                mediaNativeView.removeThirdPartyMediaView();
            }
        }

        if (mopubNativeAd != null) {
            // Each callback runs only while the native ad is alive; onImpression marks the
            // impression as sent by the network and clears isSendingImpression.
            mopubNativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                @Override
                public void onImpression(final View view) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[MO_PUB] [NATIVE] onBannerImpression");
                            setImpressionsSentBySupportNetwork(true);
                            abstractNativeAdListener.onAdImpression(view.getContext(), getNativeAd());
                            isSendingImpression = false;
                        }
                    });
                }

                @Override
                public void onClick(final View view) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[MO_PUB] [NATIVE] onClick");
                            final String clickThroughUrl = ((StaticNativeAd) mopubNativeAd.getBaseNativeAd()).getClickDestinationUrl();
                            // With an empty destination URL nothing is opened and no click is
                            // reported.
                            if (!TextUtils.isEmpty(clickThroughUrl)) {
                                final NativeClickHandler clickHandler = new NativeClickHandler(view.getContext());
                                clickHandler.openClickDestinationUrl(clickThroughUrl, view);
                                abstractNativeAdListener.onAdClicked(view.getContext(), getNativeAd());
                            }
                        }
                    });
                }
            });

            getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            // destroy() may have nulled the ad between the tap and this runnable.
                            if(mopubNativeAd == null) {
                                return;
                            }
                            // handleClick is not public in the MoPub SDK, so it is called reflectively
                            try {
                                final Method handleClickMethod = mopubNativeAd.getClass().getDeclaredMethod("handleClick", View.class);
                                handleClickMethod.setAccessible(true);
                                // The bound root view from prepareView is passed, not the tapped
                                // view v.
                                handleClickMethod.invoke(mopubNativeAd, view);
                                handleClickMethod.setAccessible(false);
                            } catch (Exception exception) {
                                // Any reflection failure is only logged, and the click then goes
                                // no further.
                                AdClientLog.e("AdClientSDK", "Error retrieving MoPub native clickTrackers: " + exception.getMessage(), exception);
                            }
                        }
                    });
                }
            });

            if (mopubNativeAd != null) {
                ImageView imageView = (ImageView) getNativeAd().getRenderer().getViewByType(view,
                        AdClientNativeAdBinder.ViewType.PRIVACY_ICON_IMAGE_VIEW);
                if (imageView != null) {
                    final String privacyUrl = ((StaticNativeAd) mopubNativeAd.getBaseNativeAd()).getPrivacyInformationIconClickThroughUrl();
                    // A click-through URL turns the privacy icon on; if MoPub gave no icon image,
                    // MoPub's built-in privacy drawable is shown instead.
                    if (privacyUrl != null) {
                        setSupportNetworkHasPrivacyIcon(true);
                        if (((StaticNativeAd) mopubNativeAd.getBaseNativeAd()).getPrivacyInformationIconImageUrl() == null) {
                            imageView.setImageDrawable(Drawables.NATIVE_PRIVACY_INFORMATION_ICON.createDrawable(view.getContext()));
                        }
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The privacy URL is handled with a fixed set of allowed actions:
                                // native or in-app browser, deep links with or without fallback,
                                // share-tweet, and ignoring about: URLs.
                                UrlHandler urlHandler = new UrlHandler.Builder()
                                    .withSupportedUrlActions(
                                        UrlAction.IGNORE_ABOUT_SCHEME,
                                        UrlAction.OPEN_NATIVE_BROWSER,
                                        UrlAction.OPEN_IN_APP_BROWSER,
                                        UrlAction.HANDLE_SHARE_TWEET,
                                        UrlAction.FOLLOW_DEEP_LINK_WITH_FALLBACK,
                                        UrlAction.FOLLOW_DEEP_LINK)
                                    .build();
                                urlHandler.handleUrl(view.getContext(), privacyUrl);
                            }
                        });
                    } else {
                        // Without a click-through URL the image view is left untouched and the
                        // network is marked as having no privacy icon.
                        setSupportNetworkHasPrivacyIcon(false);
                    }
                }
            }
        }
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(@NonNull View view) {
        // Returns early when a recording is pending, when the network already reported an
        // impression, or when no ad is loaded.
        if(isSendingImpression || isImpressionsSentBySupportNetwork() || mopubNativeAd == null) {
            return;
        }
        // Set before the call; only the onImpression callback resets it.
        isSendingImpression = true;

        // recordImpression is not public in the MoPub SDK, so it is called reflectively
        try {
            final Method recordImpressionMethod = mopubNativeAd.getClass().getDeclaredMethod("recordImpression", View.class);
            recordImpressionMethod.setAccessible(true);
            recordImpressionMethod.invoke(mopubNativeAd, view);
            recordImpressionMethod.setAccessible(false);
        } catch (Exception exception) {
            AdClientLog.e("AdClientSDK", "Error recording MoPub native impression: " + exception.getMessage(), exception);
        }
    }


    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // Returns false, unlike the myTarget adapter, whose onShow sets the showed-minimal-time
        // flag.
        return false;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }
}
