/*
 * Connects StartApp native ads to the AbstractNativeAdAdapter contract. The constructor needs an
 * Activity, initialises StartAppSDK with age and gender preferences taken from the ad's targeting,
 * and turns off the splash. load asks for one ad; the first NativeAdDetails received is stored and
 * copied into assets before onAdLoaded is reported. prepareView installs a click listener that
 * sends the click to StartApp and then reports it. Impressions are sent by this adapter through
 * sendImpressionsFromSupportNetwork. destroy clears the stored details, so later clicks and
 * impressions are ignored.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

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
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

import unnamed.AdNetwork;

public class StartAppNativeAdAdapter extends AbstractNativeAdAdapter {
    /**
     * Null before a successful load and after destroy; the click and impression paths check it
     * before sending anything to StartApp.
     */
    public NativeAdDetails nativeAdDetails;

    /**
     * The icon comes from getImageUrl and the main image from getSecondaryImageUrl. The category
     * fills the subtitle, and the call-to-action text is the name of the campaign action's enum
     * constant.
     */
    private void fillNativeAd(NativeAdDetails details) {
        nativeAdDetails = details;
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(details.getImageUrl(), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(details.getSecondaryImageUrl(), 0, 0));
        addTextAsset(AssetType.TITLE_TEXT, details.getTitle());
        addTextAsset(AssetType.SUBTITLE_TEXT, details.getCategory());
        addTextAsset(AssetType.DESCRIPTION_TEXT, details.getDescription());
        addTextAsset(AssetType.RATING, String.valueOf(details.getRating()));
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, details.getCampaignAction().name());
    }

    public StartAppNativeAdAdapter(@NonNull Context context, @NonNull AdClientNativeAd nativeAd, String appId, final boolean isDev) throws Exception {
        super(AdNetwork.START_APP, context, nativeAd);
        // A context that is not an Activity makes construction fail before StartAppSDK.init is
        // reached.
        if (!(context instanceof Activity)) {
            throw new Exception("Context not is instance of Activity");
        }
        // Targeting is read once, when the adapter is built, not on each load.
        StartAppSDK.init((Activity) context, appId, getSdkAdPreferences(nativeAd.getParamParser().getTargetingParams()), isDev);
        // disable default splash
        StartAppAd.disableSplash();

    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    /**
     * With null params, empty preferences are returned. The age is passed as given, even zero, and
     * any gender other than MALE maps to FEMALE.
     */
    private SDKAdPreferences getSdkAdPreferences(TargetingParams tp) {
        final SDKAdPreferences prefs = new SDKAdPreferences();
        if (tp != null) {
            prefs.setAge(tp.getAge());
            if (tp.getGender() != null) {
                prefs.setGender(tp.getGender() == Gender.MALE ? SDKAdPreferences.Gender.MALE : SDKAdPreferences.Gender.FEMALE);
            }
        }
        return prefs;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the details makes the click and impression checks skip, so nothing is sent once
        // the adapter is destroyed.
        nativeAdDetails = null;
    }

    @Override
    public void load(@NonNull final Context context) throws Exception {

        // A new StartAppNativeAd is created for each load, and its result comes back through the
        // listener below.
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);

        final NativeAdPreferences prefs = new NativeAdPreferences();
        // Only one ad is requested, which matches onReceiveAd using just the first entry of the
        // list.
        prefs.setAdsNumber(1);

        AdEventListener listener = new AdEventListener() {

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "StartApp: no ad received");
                    }
                });
            }

            @Override
            public void onReceiveAd(final Ad ad) {
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // Any type other than StartAppNativeAd, null, or an empty list of ads is
                        // reported as no ad.
                        if (ad != null && ad instanceof StartAppNativeAd && !((StartAppNativeAd) ad).getNativeAds().isEmpty()) {
                            StartAppNativeAd nativeAd = (StartAppNativeAd) ad;
                            ArrayList<NativeAdDetails> nativeAds = nativeAd.getNativeAds();
                            // The list has already been checked for emptiness, so index 0 exists
                            // here.
                            NativeAdDetails details = nativeAds.get(0);
                            fillNativeAd(details);
                            abstractNativeAdListener.onAdLoaded(context, getNativeAd(), true);
                        } else {
                            abstractNativeAdListener.onFailedToReceiveAd(context, getNativeAd(), "StartApp: no native ad received");
                        }
                    }
                });
            }
        };

        startAppNativeAd.loadAd(prefs, listener);
    }

    @Override
    public synchronized void prepareView(@NonNull final View view) {
        AdClientNativeAdRenderer.removeAdNetworkAdView(view, true);
        View adView = getNativeAd().getRenderer().getViewByType(view, AdClientNativeAdBinder.ViewType.MEDIA_VIEW);
        if (adView != null && adView instanceof AdClientMediaView) {
            AdClientMediaView mediaView = ((AdClientMediaView) adView);
            if (mediaView.hasThirdPartyMediaView()) {
                mediaView.removeThirdPartyMediaView();
            }
        }
        // The click listener is set through the renderer on the bound ad view, not on a view
        // supplied by StartApp.
        getNativeAd().getRenderer().setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click
                executeIfNativeAdAlive(new Runnable() {
                    @Override
                    public void run() {
                        // Clicks before a load or after destroy do nothing. Otherwise the click is
                        // sent to StartApp before it is reported to the listener.
                        if (nativeAdDetails != null) {
                            nativeAdDetails.sendClick(view.getContext());
                            abstractNativeAdListener.onAdClicked(view.getContext(), getNativeAd());
                        }
                    }
                });
            }
        });
        // StartApp provides no privacy icon here, so it is reported as absent.
        setSupportNetworkHasPrivacyIcon(false);
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return false;
    }

    /**
     * The impression is sent to StartApp and then reported, and the flag records that the network
     * sent it, so it is sent once; nothing happens before an ad has loaded or after destroy.
     */
    @Override
    public synchronized void sendImpressionsFromSupportNetwork(@NonNull final View view) {
        // The alive check runs first, so the call does nothing once the native ad is gone.
        executeIfNativeAdAlive(new Runnable() {
            @Override
            public void run() {
                if (nativeAdDetails != null && !isImpressionsSentBySupportNetwork()) {
                    nativeAdDetails.sendImpression(view.getContext());
                    setImpressionsSentBySupportNetwork(true);
                    abstractNativeAdListener.onAdImpression(view.getContext(), getNativeAd());
                }
            }
        });
    }
}
