/*
 * Adapts Yandex to the SDK's network-adapter contract, using one JSON parameter block. The
 * constructor reads the block id and the optional API key. Native ads go to a Yandex native
 * adapter. An interstitial is created, given a listener and set loading at once, and the returned
 * wrapper shows it only when it has loaded.
 */
package unnamed;

import android.content.Context;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.InterstitialAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Yandex network adapter: native ads through YandexNativeAdAdapter, interstitials through
 * YandexInterstitialListener, whose links leave the app. The ad unit is Yandex's block
 * id; the API key, which activates Metrica, is optional.
 */
public class YandexAdapter extends AdNetworkAdapter {
    public final String blockId;
    public final String apiKey;

    public YandexAdapter(AdNetwork adNetwork, JSONObject params) throws JSONException {
        super(adNetwork);
        blockId = getAdNetworkParameter(params, AdNetworkParams.AD_UNIT_ID);
        // A missing API key gives null, not an empty string.
        apiKey = params.optString(AdNetworkParams.API_KEY.name(), null);
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(Context context, AdClientNativeAd nativeAd) throws Exception {
        return new YandexNativeAdAdapter(context, nativeAd, apiKey, blockId);
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, final AbstractAdClientView adClientView) throws Exception {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        final YandexInterstitialListener listener = new YandexInterstitialListener(adClientView, false);
        interstitialAd.setBlockId(blockId);
        interstitialAd.setInterstitialEventListener(listener);
        // Loading starts before the wrapper is returned, so the ad may already be ready by the
        // time showAd is called.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return new InterstitialWrapper(interstitialAd) {
            @Override
            public void showAd() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // Showing too early is reported as a failed receive through the listener's
                    // delegate instead of throwing.
                    listener.delegate.onFailedToReceiveAd(adClientView, "Yandex interstitial not loaded");
                }
            }
        };
    }
}
