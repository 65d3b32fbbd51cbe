/*
 * Loads a single AppLovin native ad and copies its icon, image, texts, rating, optional video and
 * click URL into the SDK's generic native ad assets, then reports load success or failure to the
 * SDK listener. After rendering, prepareView strips views from earlier networks and installs a
 * click handler that opens the AppLovin click target. sendImpressionsFromSupportNetwork,
 * onMediaStarted and onMediaStopped post AppLovin tracking URLs. The appLovinNativeAd field, set
 * at the end of a successful fill and cleared by destroy, gates click and tracking work, and
 * isSendingImpression keeps a second impression postback from being dispatched while one is in
 * flight.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.util.AdClientLog;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.List;

import unnamed.AdNetwork;
import unnamed.AppLovinSdkSettingsProvider;
import unnamed.ExtraAsset;

/**
 * Applovin native adapter.
 */
public class AppLovinNativeAdapter extends AbstractNativeAdAdapter {

    /**
     * Created in load; the click and tracking paths do nothing while it is null.
     */
    public AppLovinSdk appLovinSdk;
    public String sdkKey;
    /**
     * True from the dispatch of the impression postback until its success or failure callback
     * runs.
     */
    public boolean isSendingImpression = false;

    public AppLovinNativeAd appLovinNativeAd;

    public AppLovinNativeAdapter(Context context, AdClientNativeAd nativeAd, String sdkKey) throws Exception {
        super(AdNetwork.APPLOVIN, context, nativeAd);
        this.sdkKey = sdkKey;
    }

    /**
     * Image assets are added with width and height 0. The star rating is turned into text, e.g.
     * 4.5 becomes "4.5". The ad is stored last, so click and tracking code sees it only if every
     * asset call above returns without throwing.
     */
    private void fillNativeAdContent(AppLovinNativeAd appLovinNativeAd) throws Exception {
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(appLovinNativeAd.getIconUrl(), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(appLovinNativeAd.getImageUrl(), 0, 0));
        addTextAsset(AssetType.TITLE_TEXT, appLovinNativeAd.getTitle());
        addTextAsset(AssetType.SUBTITLE_TEXT, appLovinNativeAd.getCaptionText());
        addTextAsset(AssetType.DESCRIPTION_TEXT, appLovinNativeAd.getDescriptionText());
        addTextAsset(AssetType.RATING, String.valueOf(appLovinNativeAd.getStarRating()));
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, appLovinNativeAd.getCtaText());
        // A video asset is added only for a non-empty URL; null and "" both skip it.
        if (!TextUtils.isEmpty(appLovinNativeAd.getVideoUrl())) {
            addVideoAsset(new ExtraAsset(appLovinNativeAd.getVideoUrl(), 0, 0));
        }
        setClickUrl(appLovinNativeAd.getClickUrl());
        this.appLovinNativeAd = appLovinNativeAd;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the reference makes later clicks, media events and impression calls skip their
        // AppLovin work.
        if (appLovinNativeAd != null) {
            appLovinNativeAd = null;
        }
    }

    @Override
    public void load(@NonNull final Context context) throws Exception {

        // The SDK instance is obtained from the configured key with default settings and must
        // exist before any postback can be dispatched.
        appLovinSdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettingsProvider.DefaultSettings(context), context);
        // Exactly one ad is requested, and only the first list element is used.
        appLovinSdk.getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(final List nativeAdList) {
                // The callback body is handed to executeIfNativeAdAlive instead of running
                // directly.
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty list, or a first element of another type, is treated as
                        // no fill.
                        if (nativeAdList != null && nativeAdList.size() > 0 && nativeAdList.get(0) instanceof AppLovinNativeAd) {
                            AppLovinNativeAd ad = (AppLovinNativeAd) nativeAdList.get(0);
                            // A throw while filling assets becomes a load failure, so the listener
                            // hears either loaded or failed for this response.
                            try {
                                fillNativeAdContent(ad);
                                abstractNativeAdListener.onAdLoaded(context, getNativeAd(), true);
                                AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onNativeAdsLoaded");
                            } catch (Exception e) {
                                AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onNativeAdsFailedToLoad");
                                abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "Error filling ad");
                            }
                        } else {
                            AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onNativeAdsFailedToLoad");
                            abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "No ads");
                        }
                    }
                });
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onNativeAdsFailedToLoad");
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "No ads");
                    }
                });
            }
        });
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public void onMediaStarted(boolean userClick, int position) {
        // Both media hooks dispatch their tracking URL with a null listener, so the postback
        // result is not observed.
        super.onMediaStarted(userClick, position);

        if (appLovinSdk != null && appLovinNativeAd != null) {
            appLovinSdk.getPostbackService().dispatchPostbackAsync(appLovinNativeAd.getVideoStartTrackingUrl(), null);
        }
    }

    @Override
    public void onMediaStopped(boolean watchedToTheEnd, int watchedDurationMillis) {
        super.onMediaStopped(watchedToTheEnd, watchedDurationMillis);

        if (appLovinSdk != null && appLovinNativeAd != null) {
            // The end URL is built from the watched duration and whether the video played to the
            // end.
            appLovinSdk.getPostbackService().dispatchPostbackAsync(appLovinNativeAd.getVideoEndTrackingUrl(watchedDurationMillis, watchedToTheEnd), null);
        }
    }

    @Override
    public synchronized void prepareView(@NonNull final View adView) {
        // Views left by other networks and any third-party media view are removed before this ad's
        // click handler is bound.
        AdClientNativeAdRenderer.removeAdNetworkAdView(adView, true);

        View mediaContainerView = this.getNativeAd().getRenderer().getViewByType(adView, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);

        if (mediaContainerView != null && mediaContainerView instanceof AdClientMediaView) {
            AdClientMediaView psMediaView = (AdClientMediaView) mediaContainerView;

            if (psMediaView.hasThirdPartyMediaView()) {
                psMediaView.removeThirdPartyMediaView();
            }
        }

        // A click opens the AppLovin target and then reports the click; both steps are skipped
        // once the SDK or the ad reference is gone.
        getNativeAd().getRenderer().setOnClickListener(adView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        if (appLovinSdk != null && appLovinNativeAd != null) {
                            appLovinNativeAd.launchClickTarget(adView.getContext());
                            abstractNativeAdListener.onAdClicked(adView.getContext(), getNativeAd());
                        }
                    }
                });
            }
        });
        // No AppLovin privacy icon is declared for this view.
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(@NonNull final View adView) {

        if (appLovinSdk != null && appLovinNativeAd != null) {
            AppLovinPostbackListener listener = new AppLovinPostbackListener() {
                @Override
                public void onPostbackSuccess(final String postbackUrl) {
                    executeIfNativeAdAlive(new Runnable() {
                        @Override
                        public void run() {
                            AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onPostbackSuccess");

                            if (appLovinNativeAd.getImpressionTrackingUrl().equals(postbackUrl)) {
                                if (!isImpressionsSentBySupportNetwork()) {
                                    setImpressionsSentBySupportNetwork(true);
                                    abstractNativeAdListener.onAdImpression(adView.getContext(), getNativeAd());
                                }
                            }

                            // Reset after success or failure so a later call can dispatch again;
                            // after a success, the sent flag still blocks it.
                            isSendingImpression = false;
                        }
                    });

                }

                @Override
                public void onPostbackFailure(String postbackUrl, int errorCode) {
                    AdClientLog.d("AdClientSDK", "[APPLOVIN] [NATIVE]: onPostbackFailure");

                    // A failure clears the sent flag so a later call can retry the impression;
                    // after destroy the ad is gone and there is nothing to retry.
                    if (appLovinNativeAd != null && appLovinNativeAd.getImpressionTrackingUrl().equals(postbackUrl)) {
                        setImpressionsSentBySupportNetwork(false);
                    }

                    isSendingImpression = false;
                }
            };

            // The check and the flag update happen inside a synchronized method, so two calls on
            // the same adapter cannot both pass before isSendingImpression is set.
            if (!isSendingImpression && !isImpressionsSentBySupportNetwork()) {
                isSendingImpression = true;
                appLovinSdk.getPostbackService().dispatchPostbackAsync(appLovinNativeAd.getImpressionTrackingUrl(), listener);
            }
        }
    }
}
