/*
 * Adapts an ad network SDK to the mediation layer's adapter API. The constructor reads the ad unit
 * id and app id from the JSON config. Each banner or interstitial request initialises the SDK,
 * builds an AdRequest carrying the ad unit and targeting, and starts loading. The loaded SDK
 * object is returned inside a wrapper that forwards destroy, pause, resume or show. Native ads are
 * handed to a separate adapter class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.inlocomedia.android.ads.AdRequest;
import com.inlocomedia.android.ads.AdView;
import com.inlocomedia.android.ads.InLocoMedia;
import com.inlocomedia.android.ads.InLocoMediaOptions;
import com.inlocomedia.android.ads.profile.UserProfile;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * InLocoMedia network adapter.
 */
public class InLocoMediaAdapter extends AdNetworkAdapter {

    public String adUnitId;
    public String appId;
    /**
     * Registered as a development device only when test mode is on.
     */
    public String testDevice = "3EAB3AE2419CA1A0C837FCC24ECC9E8";

    /**
     * Maps only four banner sizes; any other AdType gives null from get.
     */
    public static final Map<AdType, com.inlocomedia.android.ads.AdType> mappings = new ConcurrentHashMap<>();

    static {
        mappings.put(AdType.BANNER_320X50, com.inlocomedia.android.ads.AdType.DISPLAY_BANNER_SMALL);
        mappings.put(AdType.BANNER_300X250, com.inlocomedia.android.ads.AdType.DISPLAY_BANNER_MEDIUM_RECTANGLE);
        mappings.put(AdType.BANNER_468X60, com.inlocomedia.android.ads.AdType.DISPLAY_BANNER_FULL_IAB);
        mappings.put(AdType.BANNER_728X90, com.inlocomedia.android.ads.AdType.DISPLAY_BANNER_TABLET);
    }

    public InLocoMediaAdapter(AdNetwork adNetwork, JSONObject jsonConfig) throws JSONException {
        super(adNetwork);
        this.adUnitId = getAdNetworkParameter(jsonConfig, AdNetworkParams.AD_UNIT_ID);
        this.appId = getAdNetworkParameter(jsonConfig, AdNetworkParams.APPLICATION_ID);
    }

    /**
     * Returns the same AdRequest after targeting is added, so callers get the filled request back.
     */
    private AdRequest initAdRequest(AbstractAdClientView adClientView) {
        AdRequest adRequest = new AdRequest();
        adRequest.setAdUnitId(adUnitId);
        return TargetingRequestHelper.addTargetingToAdRequest(adClientView.getParamParser().getTargetingParams(), adRequest);
    }

    /**
     * Runs at the start of every banner and interstitial request, so the SDK is initialised once
     * per request. Location tracking is switched on both in the options and again after init.
     */
    private void initInLocoMedia(Context context) {
        final InLocoMediaOptions options = InLocoMediaOptions.getInstance(context);
        options.setAdsKey(appId);
        options.setLocationTrackingEnabled(true);
        if (AbstractAdClientView.isTestMode()) {
            options.setLogEnabled(true);
            options.setDevelopmentDevices(new String[]{testDevice});
        }

        InLocoMedia.init(context, options);
        InLocoMedia.setLocationTrackingEnabled(context, true);
    }


    //----------BANNER VIEWS----------

    @Override
    public BannerWrapper getProvidedView(final Context context, final AdType adType, final AbstractAdClientView adClientView, boolean useSafeOpt) throws Exception {
        initInLocoMedia(context);

        final AdView adViewNetwork = new AdView(context);
        // The network type comes from mappings, so the banner size depends on the mapped AdType.
        adViewNetwork.setType(mappings.get(adType));

        final AdRequest adRequest = initAdRequest(adClientView);

        // The listener is set before loadAd, so load results reach adClientView.
        adViewNetwork.setAdListener(new BannerListener(adClientView));
        adViewNetwork.setLoadOnAttach(true);
        adViewNetwork.loadAd(adRequest);

        return new BannerWrapper(adViewNetwork) {

            @Override
            public void destroy() {
                if (adViewNetwork != null) {
                    adViewNetwork.destroy();
                }
                super.destroy();
            }

            @Override
            public void pause() {
                if (adViewNetwork != null) {
                    // The context must be an Activity here, or the cast throws ClassCastException;
                    // isFinishing tells the SDK whether the pause is final.
                    Activity activity = (Activity) context;
                    adViewNetwork.pause(activity.isFinishing());
                }
                super.pause();
            }

            @Override
            public void resume() {
                // Resume reverses the pause order: the wrapper resumes first, then the network
                // view.
                super.resume();
                if (adViewNetwork != null) {
                    adViewNetwork.resume();
                }
            }
        };
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd adClientNativeAd)
            throws Exception {
        // The fully qualified name is needed because the native adapter shares this class's simple
        // name but lives in another package.
        return new com.nordenor.android.sdk.networks.adapters.applovin.InLocoMediaAdapter(
                context, adClientNativeAd, appId, adUnitId
        );
    }


    //----------INTERSTITIAL----------

    @Override
    public InterstitialWrapper getProvidedInterstitial(final Context context, final AbstractAdClientView adClientView) throws Exception {
        initInLocoMedia(context);
        com.inlocomedia.android.ads.interstitial.InterstitialAd interstitialAd;

        interstitialAd = new com.inlocomedia.android.ads.interstitial.InterstitialAd(context);
        interstitialAd.setInterstitialAdListener(new InterstitialListener(adClientView));
        interstitialAd.setRequestTimeout(3);

        final AdRequest adRequest = initAdRequest(adClientView);

        interstitialAd.loadAd(adRequest);

        return new InterstitialWrapper(interstitialAd) {
            @Override
            public void showAd() {
                // When there is no interstitial to show, a failed receive is reported to
                // adClientView through a listener bound to this network.
                if (interstitialAd != null) {
                    interstitialAd.show();
                } else {
                    new AbstractAdListener(AdNetwork.IN_LOCO_MEDIA) {}.onFailedToReceiveAd(adClientView);
                }
            }
        };
    }

    public static class TargetingRequestHelper {
        /**
         * When params is null, the request is returned unchanged with no user profile.
         */
        public static AdRequest addTargetingToAdRequest(TargetingParams params, AdRequest adRequest) {
            if (params != null) {
                final UserProfile userProfile = new UserProfile();
                if (params.getGender() != null) {
                    // Any gender other than MALE maps to FEMALE.
                    userProfile.setGender(params.getGender() == Gender.MALE ? UserProfile.Gender.MALE
                            : UserProfile.Gender.FEMALE);
                }
                // A birthday of 0 or less means unset, so no birth date is sent.
                if (params.getBirthday() > 0) {
                    userProfile.setBirthdate(params.getBirthdayDate());
                }
                // The age range and the children flag are set whenever params is non-null,
                // whatever their values.
                userProfile.setAgeRange(params.getMinAge(), params.getMaxAge());
                adRequest.setUserProfile(userProfile);
                if (params.getLanguage() != null) {
                    adRequest.setLocale(new Locale(params.getLanguage()));
                }
                adRequest.setTaggedForChildren(params.isForChildren());
            }

            return adRequest;
        }
    }
}
