/*
 * Passes an AdMob banner's callbacks to the ad view through a listener tagged AD_MOB. A load
 * failure becomes onFailedToReceiveAd with the error code as its reason. Leaving the app counts as
 * a click, and a loaded banner marks the view loaded and counts an impression.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

/**
 * Turns an AdMob banner's events into the ad view's: a loaded banner is shown, leaving the app is
 * its click.
 */
public class AdMobBannerListener extends AdListener {
    public final AbstractAdClientView adClientView;
    public final AbstractAdListener delegate = new AbstractAdListener(AdNetwork.AD_MOB) {
    };

    public AdMobBannerListener(AbstractAdClientView adClientView) {
        this.adClientView = adClientView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdClientLog.d("AdClientSDK", "[ADMOB] [BANNER]: onAdFailedToLoad : " + errorCode);
        // The reason reads "Error: " followed by the code, for example "Error: 3".
        delegate.onFailedToReceiveAd(adClientView, "Error: " + errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        delegate.onClickedAd(adClientView);
    }

    @Override
    public void onAdLoaded() {
        // This one call both marks the view loaded and counts the impression.
        delegate.onReceivedAd(adClientView);
    }
}
