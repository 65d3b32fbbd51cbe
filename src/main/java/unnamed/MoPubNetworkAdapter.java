/*
 * Adapts MoPub to the ad client: the constructor reads the ad unit id from the server's
 * parameters, and each ad kind is requested with that id. Native ads go to a separate native
 * adapter; interstitial and rewarded ads start loading right away and return a wrapper whose
 * showAd() shows the loaded ad later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.applovin.MoPubNativeAdAdapter;
import com.nordenor.android.sdk.view.AbstractAdClientView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MoPub's support: native, interstitial and rewarded ads of the ad unit the server's answer names.
 */
public class MoPubNetworkAdapter extends AdNetworkAdapter {
    public final String adUnitId;

    public MoPubNetworkAdapter(AdNetwork adNetwork, JSONObject params) throws JSONException {
        super(adNetwork);
        // Throws JSONException from the constructor when the parameter cannot be read, so no
        // adapter exists without an id.
        adUnitId = getAdNetworkParameter(params, AdNetworkParams.AD_UNIT_ID);
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(Context context, AdClientNativeAd nativeAd) throws Exception {
        return new MoPubNativeAdAdapter(context, nativeAd, adUnitId);
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView adClientView) throws Exception {
        // MoPub interstitials need an Activity, so a non-Activity context fails here with
        // ClassCastException.
        final MoPubInterstitial moPubInterstitial = new MoPubInterstitial((Activity) context, adUnitId);
        // The listener is attached before load() so the ad view also hears events from this first
        // load.
        moPubInterstitial.setInterstitialAdListener(new MoPubInterstitialListener(adClientView));
        moPubInterstitial.load();
        return new InterstitialWrapper(moPubInterstitial) {
            @Override
            public void showAd() {
                moPubInterstitial.show();
            }

            @Override
            public void destroy() {
                // Releases the MoPub ad before the wrapper's own cleanup runs.
                moPubInterstitial.destroy();
                super.destroy();
            }
        };
    }

    @Override
    public ProvidedRewardedAd getProvidedRewarded(Context context, AbstractAdClientView adClientView) throws Exception {
        // Set through a static call, so the listener belongs to MoPub's rewarded videos as a whole
        // and the latest call replaces the earlier one.
        MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedListener(adClientView));
        MoPubRewardedVideos.loadRewardedVideo(adUnitId);
        // The wrapper holds only the ad unit id; showing is again looked up by that id.
        return new ProvidedRewardedAd(adUnitId) {
            @Override
            public void showAd() {
                MoPubRewardedVideos.showRewardedVideo(adUnitId);
            }
        };
    }
}
