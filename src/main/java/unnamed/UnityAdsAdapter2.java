/*
 * Adapts UnityAds to AdNetworkAdapter for interstitial and rewarded ads. Each request builds a
 * UnityAdsAdapter as the UnityAds listener. It reports a load right away when UnityAds is already
 * initialized, and otherwise initializes UnityAds and starts the listener's timer. The returned
 * wrapper's showAd shows the placement if it is ready, or reports a failure through the same
 * listener. The context must be an Activity, because it is cast for initialize and show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.unity3d.ads.UnityAds;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityAdsAdapter2 extends AdNetworkAdapter {

    public UnityAdsAdapter listener;
    public String gameId;
    public String placementId;

    /**
     * A missing game id lets the JSONException escape the constructor, while a missing placement
     * id is only logged and leaves placementId null.
     */
    public UnityAdsAdapter2(AdNetwork adNetwork, JSONObject adNetworkConfiguration) throws JSONException {
        super(adNetwork);
        gameId = getAdNetworkParameter(adNetworkConfiguration, AdNetworkParams.GAME_ID);
        try {
            placementId = getAdNetworkParameter(adNetworkConfiguration, AdNetworkParams.PLACEMENT_ID_UNITY_ADS);
        } catch (JSONException e) {
            AdClientLog.d("AdClientSDK", "UnityAds: Cannot get placementId", e);
        }
    }

    private void initAd(final Context context, final AbstractAdClientView adClientView) {
        // UnityAds holds a single listener, so each request replaces both this field and the
        // registered listener; show reports failures to the latest one.
        listener = new UnityAdsAdapter(adClientView, placementId);
        boolean isTestEnabled = AbstractAdClientView.isTestMode();
        AdClientLog.d("AdClientSDK", "[UNITY] [" + adClientView.getAdType().toString() + "]: UnityAds.isInitialized(): " + UnityAds.isInitialized()
                + ", UnityAds.isReady(placementId) = " + UnityAds.isReady(placementId));
        UnityAds.setListener(listener);
        UnityAds.setDebugMode(isTestEnabled);
        if (UnityAds.isInitialized()) {
            listener.onUnityAdsLoadedAd();
        } else {
            UnityAds.initialize((Activity) context, gameId, listener);
            listener.startTimer();
        }
    }

    private void show(final Context context, final AbstractAdClientView adClientView) {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show((Activity) context, placementId);
        } else {
            listener.onFailedToReceiveAd(adClientView, "Error displaying " + adClientView.getAdType().toString() + " ad");
        }
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, final AbstractAdClientView adClientView) throws Exception {
        initAd(context, adClientView);
        return new InterstitialWrapper(listener) {
            @Override
            public void showAd() {
                UnityAdsAdapter2.this.show(context, adClientView);
            }
        };
    }

    @Override
    public ProvidedRewardedAd getProvidedRewarded(Context context, final AbstractAdClientView adClientView) throws Exception {
        listener = new UnityAdsAdapter(adClientView, placementId);
        initAd(context, adClientView);
        return new ProvidedRewardedAd(listener) {
            @Override
            public void showAd() {
                UnityAdsAdapter2.this.show(context, adClientView);
            }
        };
    }

    @Override
    public BannerWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView adClientView, boolean hasWaterfall) {
        // This adapter offers no banner views; any request for one throws.
        throw new UnsupportedOperationException();
    }
}
