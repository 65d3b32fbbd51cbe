/*
 * Turns a mobile ads interstitial's listener callbacks into the SDK's generic ad events, logging
 * each one first. Each callback forwards to one delegate method along with the ad client view:
 * close becomes closed, failures become failed-to-receive with a reason string, leaving the app
 * becomes clicked, load becomes loaded, and opening becomes received.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitialListener extends AdListener {
    public final AbstractAdClientView adClientView;
    public final InterstitialAd interstitial;
    /**
     * The delegate is tagged with the AdMob network, and its empty anonymous body keeps the base
     * listener's behaviour.
     */
    public final AbstractAdListener delegate = new AbstractAdListener(AdNetwork.AD_MOB) {
    };

    public AdMobInterstitialListener(AbstractAdClientView adClientView, InterstitialAd interstitial) {
        this.adClientView = adClientView;
        this.interstitial = interstitial;
    }

    @Override
    public void onAdClosed() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdClosed");
        this.delegate.onClosedAd(this.adClientView);
    }

    public void onAdFailed() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdFailed");
        this.delegate.onFailedToReceiveAd(this.adClientView, "onAdFailed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdFailedToLoad : " + errorCode);
        // The reason passed on is "Error: " followed by the code, so code 3 gives "Error: 3".
        this.delegate.onFailedToReceiveAd(this.adClientView, "Error: " + errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdLeftApplication");
        this.delegate.onClickedAd(this.adClientView);
    }

    @Override
    public void onAdLoaded() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdLoaded");
        // Reports the interstitial's actual isLoaded state rather than assuming the load
        // succeeded.
        this.delegate.onLoadedAd(this.adClientView, this.interstitial.isLoaded());
    }

    @Override
    public void onAdOpened() {
        AdClientLog.d("AdClientSDK", "[ADMOB] [INT]: onAdOpened");
        this.delegate.onReceivedAd(this.adClientView);
    }
}
