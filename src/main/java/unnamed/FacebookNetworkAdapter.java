/*
 * Builds Facebook Audience Network interstitials, native ads and banners from one placement id
 * read at construction. Each request first registers the fixed test device list with AdSettings
 * when the view is in test mode. It then creates the platform ad, attaches a listener bound to the
 * given ad view and starts loading at once. Interstitials and banners come back inside wrappers
 * whose destroy releases the platform ad before the base cleanup, while native ads are handed to a
 * separate adapter.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.networks.adapters.applovin.FacebookNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookNetworkAdapter extends AdNetworkAdapter {

    /**
     * Holds the single test device id added by the constructor; it is registered again on every
     * test-mode request.
     */
    public Collection<String> TestDevices = new ArrayList<>();

    public final String placementId;



    public Map<AdType, AdSize> mappings = new ConcurrentHashMap<AdType, AdSize>();

    public FacebookNetworkAdapter(AdNetwork network, JSONObject params) throws JSONException {
        super(network);

        // Shared by every interstitial, native and banner request this instance makes.
        placementId = getAdNetworkParameter(params, AdNetworkParams.PLACEMENT_ID);

        TestDevices.add("5e10134ce279f6a3a456d6ebbd3ecfe1");

    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, final AbstractAdClientView adClientView) throws Exception {
        if (AbstractAdClientView.isTestMode()) {
            AdSettings.addTestDevices(TestDevices);
        }

        InterstitialAd interstitialAd = new InterstitialAd(context, placementId);
        final FacebookInterstitialListener listener = new FacebookInterstitialListener(adClientView);
        interstitialAd.setAdListener(listener);
        // Loading starts before the wrapper exists, so load results reach the view through the
        // listener while showing waits for showAd.
        interstitialAd.loadAd();

        return new InterstitialWrapper(interstitialAd) {
            @Override
            public void showAd() {
                // interstitialAd is assigned from a constructor call, so this null branch cannot
                // be taken.
                if (interstitialAd != null) {
                    interstitialAd.show();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                }

            }

            @Override
            public void destroy() {
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                // The platform ad is destroyed before the base wrapper cleanup runs.
                super.destroy();
            }
        };
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd adClientNativeAd) throws Exception {
        if (AbstractAdClientView.isTestMode()) {
            AdSettings.addTestDevices(TestDevices);
        }
        return new FacebookNativeAdAdapter(context, adClientNativeAd, placementId);
    }

    @Override
    public BannerWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean fullScreen) throws Exception {
        // The same three entries are put on every banner request; repeated puts just overwrite
        // them with equal values.
        mappings.put(AdType.BANNER_320X50, AdSize.BANNER_HEIGHT_50);
        mappings.put(AdType.BANNER_300X250, AdSize.RECTANGLE_HEIGHT_250);
        mappings.put(AdType.BANNER_728X90, AdSize.BANNER_HEIGHT_90);

        if (AbstractAdClientView.isTestMode()) {
            AdSettings.addTestDevices(TestDevices);
        }

        // Only the three mapped banner types resolve; any other AdType yields null and ends the
        // request below.
        AdSize adSize = mappings.get(adType);

        if (adSize == null) {
            AdClientLog.e("AdClientSDK", "Facebook doesn't support specified format", null);
            // Callers receive null instead of a wrapper for an unsupported format, and no ad view
            // is created.
            return null;
        }

        AdView adView = new AdView(context, placementId, adSize);
        adView.setAdListener(new FacebookBannerListener(adClientView));
        adView.loadAd();


        return new BannerWrapper(adView) {
            @Override
            public void destroy() {
                if (adView != null) {
                    adView.destroy();
                }
                super.destroy();
            }
        };

    }
}
