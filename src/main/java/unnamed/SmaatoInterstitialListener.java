/*
 * Translates Smaato interstitial callbacks into AbstractAdListener events for one client view. A
 * landing-page open counts as a click, showing as receipt, closing as closed, readiness as a
 * successful load, and a load failure as both an unsuccessful load and a failed receive.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.smaato.soma.interstitial.InterstitialAdListener;

public class SmaatoInterstitialListener extends AbstractAdListener implements InterstitialAdListener {

    public final AbstractAdClientView adClientView;

    public SmaatoInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.SMAATO);
        this.adClientView = adClientView;
    }

    @Override
    public void onWillOpenLandingPage() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onWillOpenLandingPage");
        onClickedAd(adClientView);
    }

    @Override
    public void onWillShow() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onWillShow");
        // Posted through the client view instead of called directly, so onReceivedAd runs later
        // via postRunnable, while the other callbacks report on the calling thread.
        adClientView.postRunnable(new Runnable() {
            @Override
            public void run() {
                onReceivedAd(adClientView);
            }
        });
    }

    @Override
    public void onWillClose() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onWillClose");
        onClosedAd(adClientView);
    }

    @Override
    public void onFailedToLoadAd() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onFailedToLoadAd");
        // A failure is reported twice: first as an unsuccessful load, then as a failed receive.
        onLoadedAd(adClientView, false);
        onFailedToReceiveAd(adClientView);
    }

    @Override
    public void onReadyToShow() {
        AdClientLog.d("AdClientSDK", "[SMAATO] [INT]: onReadyToShow");
        onLoadedAd(adClientView, true);
    }
}
