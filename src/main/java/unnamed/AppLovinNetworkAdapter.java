/*
 * Builds AppLovin banners and native ads with the SDK key from the server's answer. Each banner
 * gets one AppLovinAdListener, starts loading at once, and is wrapped so that destroy reaches the
 * AppLovin view. Interstitials and rewarded ads fall back to the base class's exception.
 */
package unnamed;

import android.content.Context;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.networks.adapters.applovin.AppLovinNativeAdapter;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppLovin's support: the SDK key comes from the server's answer; banners report through
 * AppLovinAdListener.
 */
public class AppLovinNetworkAdapter extends AdNetworkAdapter {
    public final String sdkKey;

    public AppLovinNetworkAdapter(AdNetwork adNetwork, JSONObject params) throws JSONException {
        super(adNetwork);
        sdkKey = getAdNetworkParameter(params, AdNetworkParams.SDK_KEY);
    }

    private AppLovinSdk sdk(Context context) {
        // Called once per banner, with the stored key and AppLovin's default settings.
        return AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettingsProvider.DefaultSettings(context), context);
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(Context context, AdClientNativeAd nativeAd) throws Exception {
        return new AppLovinNativeAdapter(context, nativeAd, sdkKey);
    }

    @Override
    public BannerWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean refreshable) {
        // One listener fills all four roles below, so every event of this banner reaches the same
        // ad view.
        AppLovinAdListener listener = new AppLovinAdListener(adClientView);
        final AppLovinAdView adView = new AppLovinAdView(sdk(context), AppLovinAdSize.BANNER, context);
        adView.setAdLoadListener(listener);
        adView.setAdClickListener(listener);
        adView.setAdDisplayListener(listener);
        adView.setAdViewEventListener(listener);
        // Loading starts before the wrapper is returned; the result comes back through the
        // listener, not through this call.
        adView.loadNextAd();
        // destroy is routed to the AppLovin view itself.
        return new BannerWrapper(adView) {
            @Override
            public void destroy() {
                adView.destroy();
            }
        };
    }
}
