package unnamed;

import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdView;
import com.inlocomedia.android.ads.AdViewListener;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

/**
 * Passes an In Loco Media banner's events on to its ad view: a ready banner is shown, leaving the
 * app is its click.
 */
public class BannerListener extends AbstractAdListener implements AdViewListener {
    public final AbstractAdClientView adClientView;

    public BannerListener(AbstractAdClientView adClientView) {
        // All events are reported under IN_LOCO_MEDIA.
        super(AdNetwork.IN_LOCO_MEDIA);
        this.adClientView = adClientView;
    }

    @Override
    public void onAdViewReady(AdView adView) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [BANNER]: onAdViewReady");
        onReceivedAd(adClientView);
    }

    @Override
    public void onAdError(AdView adView, AdError error) {
        AdClientLog.d("AdClientSDK", "[IN_LOCO_MEDIA] [BANNER]: onAdError " + error);
        // The error's string form is the failure message; a null error gives "null".
        onFailedToReceiveAd(adClientView, String.valueOf(error));
    }

    @Override
    public void onAdLeftApplication(AdView adView) {
        onClickedAd(adClientView);
    }
}
