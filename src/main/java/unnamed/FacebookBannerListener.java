/*
 * Adapts the Facebook banner callbacks to the ad client's listener methods. Each one passes on the
 * single ad view given at construction, and the Ad argument is never read.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

/**
 * Turns a Facebook banner's events into the ad view's: loaded, failed, clicked, impression.
 */
public class FacebookBannerListener extends AbstractAdListener implements AdListener {
    public final AbstractAdClientView adClientView;

    public FacebookBannerListener(AbstractAdClientView adClientView) {
        // Passes the Facebook network to the base listener; the interstitial subclass inherits it
        // through this constructor.
        super(AdNetwork.FACEBOOK);
        this.adClientView = adClientView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The same error message is logged and then passed on as the failure reason.
        AdClientLog.d("AdClientSDK", "[FACEBOOK]: onError " + adError.getErrorMessage());
        onFailedToReceiveAd(adClientView, adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onAdClicked(Ad ad) {
        onClickedAd(adClientView);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        onImpression(adClientView);
    }
}
