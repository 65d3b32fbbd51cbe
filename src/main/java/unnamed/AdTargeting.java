/*
 * Builds and loads AdMob ads (Google Mobile Ads SDK) for the client SDK: banners, interstitials,
 * rewarded videos and native ads. The constructor reads the application ID and ad unit ID from the
 * network's JSON parameters. Each getProvided method initializes MobileAds when an application ID
 * is present, creates the SDK object and attaches a listener that reports to the
 * AbstractAdClientView. It then starts loading and returns a wrapper whose showAd reports failure
 * if the ad has not loaded yet. Interstitial and banner requests get targeting through
 * TargetParamsHelper, and banner views are reused through the adClientView's wrapper pool.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for AdMob network.
 */
public class AdTargeting extends AdNetworkAdapter {

    /**
     * Client ad types that AdMob can serve as banners, shared by every instance; any AdType not
     * listed here makes getProvidedView return null.
     */
    public static final Map<AdType, AdSize> mappings = new ConcurrentHashMap<AdType, AdSize>();
    static {
        mappings.put(AdType.BANNER_320X50, AdSize.BANNER);
        mappings.put(AdType.BANNER_300X250, AdSize.MEDIUM_RECTANGLE);
        mappings.put(AdType.BANNER_468X60, AdSize.FULL_BANNER);
        mappings.put(AdType.BANNER_728X90, AdSize.LEADERBOARD);
    }
    /**
     * Stays null when its lookup throws in the constructor; every MobileAds.initialize call is
     * then skipped.
     */
    public String applicationId;
    /**
     * Used as the AdMob ad unit for every format, and as the key that decides whether a pooled
     * banner wrapper can be reused.
     */
    public String adUnitId;

    public AdTargeting(AdNetwork adNetwork, JSONObject params) throws JSONException {
        super(adNetwork);
        // A failed application ID lookup is only logged, so the adapter can still be built without
        // one.
        try {
            applicationId = getAdNetworkParameter(params, AdNetworkParams.APPLICATION_ID);
        } catch (Exception t) {
            AdClientLog.d("AdClientSDK", "[AdMob] error of retrieving applicationId");
        }
        // Not wrapped like the lookup above, so a failure reading the publisher ID leaves the
        // constructor and no adapter is created.
        adUnitId = getAdNetworkParameter(params, AdNetworkParams.PUBLISHER_ID);
    }

    @NonNull
    private AdRequest.Builder initAdRequestBuilder(@NonNull final AbstractAdClientView adClientView) {
        // Combines the view's targeting parameters with the device location from its location
        // watcher, if it has one; the helper decides which location wins.
        final TargetingParams targetingParams = adClientView.getParamParser().getTargetingParams();
        final Location location = adClientView.getLocationWatcher() != null ? adClientView.getLocationWatcher().getLocation() : null;
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        return TargetParamsHelper.appendTargetParamsToRequestBuilder(targetingParams, location, adRequestBuilder);
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(final Context context, final AbstractAdClientView adClientView) {
        // TextUtils.isEmpty covers both null and "", so initialization only runs with a real
        // application ID.
        if (!TextUtils.isEmpty(applicationId)) {
            MobileAds.initialize(context, applicationId);
        }

        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        // The listener receives the interstitial itself and is attached before loadAd, so load
        // results reach it.
        final AdMobInterstitialListener clientAdMobInterstitialListener = new AdMobInterstitialListener(adClientView, interstitialAd);
        interstitialAd.setAdListener(clientAdMobInterstitialListener);
        interstitialAd.loadAd(initAdRequestBuilder(adClientView).build());
        return new InterstitialWrapper(interstitialAd) {
            @Override
            public void showAd() {
                // If the interstitial is not loaded when showAd is called, the listener's failure
                // path runs at once instead of waiting for the load.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    clientAdMobInterstitialListener.onAdFailed();
                }
            }
        };
    }

    @Override
    public com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter getProvidedNativeAd(@NonNull final Context context, @NonNull final AdClientNativeAd adClientNativeAd) throws Exception {
        // Native ads get both IDs and build their own loading.
        return new AdMobNativeAd(context, adClientNativeAd, applicationId, adUnitId);

    }

    @Override
    public ProvidedRewardedAd getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception  {
        if (!TextUtils.isEmpty(applicationId)) {
            MobileAds.initialize(context, applicationId);
        }

        // The instance comes from MobileAds for this context; setting the listener below replaces
        // whatever listener it had.
        final RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        AdMobRewardedListener listener = new AdMobRewardedListener(adClientView);
        rewardedVideoAd.setRewardedVideoAdListener(listener);
        // Unlike interstitials and banners, the rewarded request is built with no targeting
        // parameters.
        rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());

        // The returned ad forwards destroy, pause and resume to the rewarded video with the
        // context captured here.
        return new ProvidedRewardedAd(listener) {
            @Override
            public void showAd() {
                if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                } else {
                    // Calling showAd before loading finishes is reported as a failed receive with
                    // this message.
                    listener.onFailedToReceiveAd(adClientView, "Error displaying rewarded ad");
                }
            }

            @Override
            public void destroy(){
                rewardedVideoAd.destroy(context);
            }

            @Override
            public void pause(){
                rewardedVideoAd.pause(context);
            }

            @Override
            public void resume(){
                rewardedVideoAd.resume(context);
            }
        };

    }

    @Override
    public BannerWrapper getProvidedView(Context context, AdType adType, final AbstractAdClientView adClientView, boolean refreshable) {
        final AdSize adMobType = mappings.get(adType);
        // Formats missing from mappings get an error log and a null result, so callers must handle
        // null.
        if (adMobType == null) { // AdMob doesn't support such format
            AdClientLog.e("AdClientSDK", "AdMob doesn't support specified format", null); // NON-NLS
            return null;
        } else {
            if (!TextUtils.isEmpty(applicationId)) {
                MobileAds.initialize(context, applicationId);
            }

            // The pool holds one wrapper per class. It is reused only if it was built for the same
            // ad unit and the same AdType; for example, a pooled BANNER_320X50 wrapper asked for
            // BANNER_300X250 is replaced by a new MEDIUM_RECTANGLE AdView.
            AdMobViewWrapper wrapper = adClientView.getViewWrapperFromPool(AdMobViewWrapper.class);
            if (wrapper == null || !wrapper.publisherId.equals(adUnitId) || wrapper.adType != adType) {
                AdView adView = new AdView(context);
                adView.setAdUnitId(adUnitId);
                adView.setAdSize(adMobType);
                adView.setAdListener(new AdMobBannerListener(adClientView));
                wrapper = new AdMobViewWrapper(adView, adUnitId, adType);
                // The new wrapper replaces the pooled one, so the next call with the same unit and
                // type reuses this view.
                adClientView.putViewWrapperToPool(AdMobViewWrapper.class, wrapper);
            }
            // A load is requested on every call, including for a reused view, so each call fetches
            // a fresh banner into the same AdView.
            wrapper.getView().loadAd(initAdRequestBuilder(adClientView).build());
            return wrapper;
        }
    }

    /**
     * Keeps the ad unit and AdType the view was created with so getProvidedView can compare them
     * before reuse; lifecycle calls go straight to the AdView.
     */
    public static class AdMobViewWrapper extends BannerWrapper {
        public final String publisherId;
        public final AdType adType;

        public AdMobViewWrapper(AdView view, String publisherId, AdType adType) {
            super(view);
            this.publisherId = publisherId;
            this.adType = adType;
        }

        @Override
        public void destroy() {
            getView().destroy();
        }

        @Override
        public void pause() {
            getView().pause();
        }

        @Override
        public void resume() {
            getView().resume();
        }

        @Override
        public AdView getView() {
            // The constructor only takes an AdView, which is why the view from BannerWrapper can
            // be cast back here.
            return (AdView) super.getView();
        }
    }

    public static class TargetParamsHelper {

        /**
         * Apply targeting params to the adRequestBuilder
         * If AdClientSDK targeting parameters are not defined,
         * it will use the user location
         * @param paramsTarget current AdClient target parameters
         * @param location user location if any
         * @param adRequestBuilder builder to set targeting
         */
        @NonNull
        public static AdRequest.Builder appendTargetParamsToRequestBuilder(TargetingParams paramsTarget, Location location, AdRequest.Builder adRequestBuilder) {
            if (paramsTarget != null) {
                Location targetingLocation = paramsTarget.getLocation();
                if (targetingLocation != null) {
                    adRequestBuilder.setLocation(targetingLocation);
                } else if (location != null) {
                    adRequestBuilder.setLocation(location);
                }
                Date date = paramsTarget.getBirthdayDate();
                if (date != null) {
                    adRequestBuilder.setBirthday(date);
                }
                Gender gender = paramsTarget.getGender();
                if (gender != null) {
                    int adMobGender = gender == Gender.MALE ? AdRequest.GENDER_MALE : AdRequest.GENDER_FEMALE;
                    adRequestBuilder.setGender(adMobGender);
                }
                // Both flags are written on every request that has targeting params, so a false
                // value is sent explicitly rather than left at the builder default.
                adRequestBuilder.setIsDesignedForFamilies(paramsTarget.isForFamily());
                adRequestBuilder.tagForChildDirectedTreatment(paramsTarget.isForChildren());

                // A null keyword list is skipped; otherwise each keyword is added in list order.
                if (paramsTarget.getKeywords() != null) {
                    for (String keyword : paramsTarget.getKeywords()) {
                        adRequestBuilder.addKeyword(keyword);
                    }
                }
            } else if (location != null) {
                adRequestBuilder.setLocation(location);
            }
            return adRequestBuilder;
        }
    }
}
