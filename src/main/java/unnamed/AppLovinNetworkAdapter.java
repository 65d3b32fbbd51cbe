package unnamed;

import android.content.Context;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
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
 * AppLovin's support: the SDK key comes from the server's answer; banners and interstitials report
 * through AppLovinAdListener.
 */
public class AppLovinNetworkAdapter extends AdNetworkAdapter {
    public final String sdkKey;

    public AppLovinNetworkAdapter(AdNetwork adNetwork, JSONObject params) throws JSONException {
        super(adNetwork);
        sdkKey = getAdNetworkParameter(params, AdNetworkParams.SDK_KEY);
    }

    private AppLovinSdk sdk(Context context) {
        return AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettingsProvider.DefaultSettings(context), context);
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(Context context, AdClientNativeAd nativeAd) throws Exception {
        return new AppLovinNativeAdapter(context, nativeAd, sdkKey);
    }

    @Override
    public BannerWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean refreshable) {
        AppLovinAdListener listener = new AppLovinAdListener(adClientView);
        final AppLovinAdView adView = new AppLovinAdView(sdk(context), AppLovinAdSize.BANNER, context);
        adView.setAdLoadListener(listener);
        adView.setAdClickListener(listener);
        adView.setAdDisplayListener(listener);
        adView.setAdViewEventListener(listener);
        adView.loadNextAd();
        return new BannerWrapper(adView) {
            @Override
            public void destroy() {
                adView.destroy();
            }
        };
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, final AbstractAdClientView adClientView) {
        final AppLovinAdListener listener = new AppLovinAdListener(adClientView);
        final AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk(context), context);
        dialog.setAdDisplayListener(listener);
        final AppLovinAd[] loaded = new AppLovinAd[1];
        sdk(context).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loaded[0] = ad;
                listener.adReceived(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                listener.failedToReceiveAd(errorCode);
            }
        });
        return new InterstitialWrapper(dialog) {
            @Override
            public void showAd() {
                dialog.showAndRender(loaded[0]);
            }
        };
    }
}
