/*
 * Adapts an In Loco Media native ad to the SDK's native-ad model. load configures and initialises
 * the In Loco SDK, then requests an ad with targeting taken from the native ad's parameters. The
 * request listener fills the assets and keeps the response in mNativeAdResponse, or reports a
 * failure. prepareView routes clicks on the rendered view to that response, and
 * sendImpressionsFromSupportNetwork registers its impression once. All callbacks go through
 * executeIfNativeAdAlive, and isReceivedCallback lets only the first request outcome reach the
 * listener.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.content.Context;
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
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdRequest;
import com.inlocomedia.android.ads.InLocoMedia;
import com.inlocomedia.android.ads.InLocoMediaOptions;
import com.inlocomedia.android.ads.nativeads.NativeAdManager;
import com.inlocomedia.android.ads.nativeads.NativeAdResponse;

import unnamed.AdNetwork;

public class InLocoMediaAdapter extends AbstractNativeAdAdapter {

    public String appId;
    public String adUnitId;

    /**
     * The response is kept for clicks and impressions. It is null until an ad is received and
     * again after destroy, which turns later clicks and impressions into no-ops.
     */
    public NativeAdResponse mNativeAdResponse;

    /**
     * Passed as the only development device when test mode is on.
     */
    public String testDevice = "3EAB3AE2419CA1A0C837FCC24ECC9E8";

    // Receive only one callback
    public boolean isReceivedCallback = false;

    public InLocoMediaAdapter(@NonNull Context context, @NonNull AdClientNativeAd adapterOwner, String appId, String adUnitId) throws Exception {
        super(AdNetwork.IN_LOCO_MEDIA, context, adapterOwner);
        this.appId = appId;
        this.adUnitId = adUnitId;
    }

    @Override
    public void destroy() {
        super.destroy();
        mNativeAdResponse = null;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        // Unlike the Flurry adapter, the SDK does not wait for this network to report display
        // time; impressions are pushed by sendImpressionsFromSupportNetwork instead.
        return false;
    }

    @Override
    public void load(@NonNull final Context context) throws Exception {

        // The options come from the shared getInstance object and are updated on each load with
        // the app id as ads key and location tracking on. In test mode, logging is enabled and
        // testDevice is marked before init.
        InLocoMediaOptions options = InLocoMediaOptions.getInstance(context);
        options.setAdsKey(appId);
        options.setLocationTrackingEnabled(true);
        if (AbstractAdClientView.isTestMode()) {
            options.setLogEnabled(true);
            options.setDevelopmentDevices(new String[]{ testDevice });
        }

        // init runs after the options are filled in, since it receives them.
        InLocoMedia.init(context, options);
        InLocoMedia.setLocationTrackingEnabled(context, true);

        AdRequest mAdRequest = new AdRequest();
        mAdRequest.setAdUnitId(adUnitId);

        // The AdRequest carries only the ad unit id until the helper adds targeting from the
        // native ad's parameter parser; the helper's return value is what gets sent.
        NativeAdManager.requestAd(context, unnamed.InLocoMediaAdapter.TargetingRequestHelper.addTargetingToAdRequest(getNativeAd().getParamParser().getTargetingParams(), mAdRequest), new NativeAdManager.RequestListener() {

            @Override
            public void onAdReceived(final NativeAdResponse nativeAdResponse) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA][NATIVE]: onAdReceived");

                        // A second delivery, or one after onAdError has already answered, is
                        // ignored. The flag is never cleared here, so the listener hears one
                        // outcome per adapter.
                        if(isReceivedCallback) {
                            return;
                        }

                        isReceivedCallback = true;
                        // A null response still counts as the single callback and is reported as a
                        // failure with a fixed message.
                        if (nativeAdResponse != null) {
                            addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(nativeAdResponse.getIconUrl(), 0, 0));
                            addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(nativeAdResponse.getMainImageUrl(), 0, 0));

                            addTextAsset(AssetType.TITLE_TEXT, nativeAdResponse.getTitle());
                            addTextAsset(AssetType.SUBTITLE_TEXT, nativeAdResponse.getHighlightText());
                            addTextAsset(AssetType.DESCRIPTION_TEXT, nativeAdResponse.getDescription());
                            // The rating is added as text whatever its value, unlike the Flurry
                            // adapter, which drops ratings that are not positive.
                            addTextAsset(AssetType.RATING, String.valueOf(nativeAdResponse.getRating()));
                            addTextAsset(AssetType.CALL_TO_ACTION_TEXT, nativeAdResponse.getCallToAction());

                            // The response is stored before onAdLoaded, so a click or impression
                            // triggered from that callback already finds it.
                            mNativeAdResponse = nativeAdResponse;

                            abstractNativeAdListener.onAdLoaded(context, getNativeAd(), true);
                        } else {
                            abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "[IN_LOCO_MEDIA][NATIVE]: Failed to receive ad, empty response");
                        }
                    }
                });
            }

            @Override
            public void onAdError(final AdError adError) {

                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {

                        // A null error falls back to "Failed to receive ad", both in the log and
                        // in the failure message.
                        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA][NATIVE]: onAdError " + (adError != null ? adError.toString() : "Failed to receive ad"));

                        if(!isReceivedCallback) {
                            isReceivedCallback = true;
                            abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), adError != null ? adError.toString() : "Failed to receive ad");
                        }
                    }
                });
            }

        });
    }

    @Override
    public void prepareView(@NonNull final View adClientAssetsView) {

        // Clears any earlier network view, then removes a third-party media view held by the SDK's
        // AdClientMediaView so none remains in the media slot.
        AdClientNativeAdRenderer.removeAdNetworkAdView(adClientAssetsView, true);

        View mediaView = getNativeAd().getRenderer().getViewByType(adClientAssetsView, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (mediaView != null && mediaView instanceof AdClientMediaView) {
            AdClientMediaView adClientMediaView = (AdClientMediaView) mediaView;
            if (adClientMediaView.hasThirdPartyMediaView()) {
                adClientMediaView.removeThirdPartyMediaView();
            }
        }
        // Clicks anywhere on the assets view go to performClick on the response, and the SDK hears
        // of the click only when that returns true. Before a response exists, a click does
        // nothing.
        getNativeAd().getRenderer().setOnClickListener(adClientAssetsView, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        if(mNativeAdResponse != null && mNativeAdResponse.performClick(v.getContext())) {
                            abstractNativeAdListener.onAdClicked(v.getContext(), getNativeAd());
                        }
                    }
                });
            }
        });
        // No network privacy icon is supplied, which matches load adding no privacy asset.
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public synchronized void sendImpressionsFromSupportNetwork(@NonNull final View adClientAssetsView) {
        executeIfNativeAdAlive(new Runnable() {
            @Override
            public void run() {
                if (!isImpressionsSentBySupportNetwork() && mNativeAdResponse != null) {
                    setImpressionsSentBySupportNetwork(true);
                    mNativeAdResponse.registerImpression(adClientAssetsView.getContext());
                    abstractNativeAdListener.onAdImpression(adClientAssetsView.getContext(), getNativeAd());
                }
            }
        });
    }

}
