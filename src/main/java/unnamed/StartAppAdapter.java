/*
 * Ad network adapter for StartApp. It reads an application id and a return-ad flag from JSON, then
 * on each interstitial or banner request initializes the StartApp SDK with the request's targeting
 * before building the ad. Interstitials start loading at once and show through a wrapper. Banners
 * are sized from the ad type and forward pause and resume through a separate StartAppAd. Native
 * ads go to StartAppNativeAdAdapter without initializing the SDK here.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.listeners.StartAppBannerListener;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.applovin.StartAppNativeAdAdapter;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.Gender;
import com.nordenor.android.sdk.type.TargetingParams;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class StartAppAdapter extends AdNetworkAdapter {

    public String applicationId;
    public boolean adReturn;

    public StartAppAdapter(final AdNetwork adNetwork, final JSONObject adNetworkParamsJson)
            throws JSONException {
        super(adNetwork);

        // Outside the try, so a JSONException here leaves the constructor; only a missing
        // AD_RETURN is tolerated.
        applicationId = getAdNetworkParameter(adNetworkParamsJson, AdNetworkParams.APPLICATION_ID);

        try {
            // parseBoolean gives true only for "true" in any letter case; any other text, or null,
            // gives false.
            adReturn = Boolean.parseBoolean(getAdNetworkParameter(adNetworkParamsJson, AdNetworkParams.AD_RETURN));
        } catch (JSONException e) {
            adReturn = false;
            AdClientLog.e("AdClientSDK", "Can't find parameter " + AdNetworkParams.AD_RETURN, e);
        }
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context,
                                                       AbstractAdClientView adClientView)
            throws Exception {
        SDKAdPreferences sdkAdPreferences = getSdkAdPreferences(adClientView.getParamParser().getTargetingParams());
        // The cast requires an Activity context; any other Context throws ClassCastException out
        // of this method.
        StartAppSDK.init((Activity) context, applicationId, sdkAdPreferences, adReturn);
        StartAppAd.disableSplash();

        final StartAppAd startAppAd = new StartAppAd(context);
        StartAppInterstitialListener adListener = new StartAppInterstitialListener(adClientView);
        // Loading starts now, before the wrapper is returned, so load results can come before
        // showAd is called.
        startAppAd.loadAd(StartAppAd.AdMode.FULLPAGE, adListener);

        return new InterstitialWrapper(adListener) {

            @Override
            public void showAd() {
                if (startAppAd != null) {
                    StartAppAd.disableAutoInterstitial();
                    startAppAd.showAd(adListener);
                } else {
                    adListener.onFailedToReceiveAd(adClientView,
                            "Error displaying interstitial ad");
                }
            }
        };
    }

    @Override
    public BannerWrapper getProvidedView(Context context, AdType adType,
                                         AbstractAdClientView adClientView, boolean adForceRefresh)
            throws Exception {

        // These two sizes end the request with a log entry and a null wrapper, not an exception.
        if (adType == AdType.BANNER_120X600 || adType == AdType.BANNER_300X250) {
            AdClientLog.e("AdClientSDK", "StartApp doesn't support specified format", null);
            return null;
        }

        // Created only so the banner wrapper's pause and resume have a StartAppAd to forward to.
        final StartAppAd startAppAd = new StartAppAd(context);

        SDKAdPreferences sdkAdPreferences = getSdkAdPreferences(adClientView.getParamParser().getTargetingParams());
        StartAppSDK.init((Activity) context, applicationId, sdkAdPreferences, adReturn);
        StartAppAd.disableSplash();

        Banner banner = new Banner(context, new StartAppBannerListener(adClientView));
        // Width and height are the ad type's dp size turned into pixels for this screen.
        banner.setLayoutParams(new ViewGroup.LayoutParams(dpToPx(adType.getWidth(), context),
                dpToPx(adType.getHeight(), context)));

        return new BannerWrapper(banner) {
            @Override
            public void pause() {
                startAppAd.onPause();
            }

            @Override
            public void resume() {
                startAppAd.onResume();
            }
        };
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(@NonNull Context context,
                                                       @NonNull AdClientNativeAd adClientNativeAd)
            throws Exception {
        // Receives the same application id and return flag as the other formats, but initializes
        // nothing here.
        return new StartAppNativeAdAdapter(context, adClientNativeAd, applicationId, adReturn);
    }

    /**
     * Rounds to the nearest pixel: 50 dp at density 2.625 gives 131.25 + 0.5 = 131.75, cut to 131;
     * 320 dp at density 1.5 gives exactly 480.
     */
    private int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Null targeting gives preferences with nothing set. Otherwise age is always copied, and
     * gender only when not null.
     */
    private SDKAdPreferences getSdkAdPreferences(TargetingParams targetingParams) {
        SDKAdPreferences sdkAdPreferences = new SDKAdPreferences();
        if (targetingParams != null) {
            sdkAdPreferences.setAge(targetingParams.getAge());
            if (targetingParams.getGender() != null) {
                // Every gender value other than MALE maps to FEMALE.
                sdkAdPreferences.setGender(targetingParams.getGender() == Gender.MALE ? SDKAdPreferences.Gender.MALE : SDKAdPreferences.Gender.FEMALE);
            }
        }
        return sdkAdPreferences;
    }

}
