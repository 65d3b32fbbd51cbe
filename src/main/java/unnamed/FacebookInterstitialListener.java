/*
 * Reuses the banner listener's loaded, failed, clicked and impression handling for the same ad
 * view, and adds only the dismiss event.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;

/**
 * A Facebook interstitial's events: those of a banner, and its close.
 */
public class FacebookInterstitialListener extends FacebookBannerListener implements InterstitialAdListener {

    public FacebookInterstitialListener(AbstractAdClientView adClientView) {
        super(adClientView);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        onClosedAd(adClientView);
    }
}
