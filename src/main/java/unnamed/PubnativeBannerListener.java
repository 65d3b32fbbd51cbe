/*
 * Listens to a PubNative small layout for one ad view and its banner wrapper. A finished load
 * gives the layout's view to the wrapper, registers this object for tracking callbacks, starts
 * tracking and reports a received ad; a failed load stops tracking and reports the exception
 * message. Tracked clicks and impressions forward to onClickedAd and onImpression.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

import net.pubnative.sdk.layouts.PNLayout;
import net.pubnative.sdk.layouts.PNSmallLayout;

public class PubnativeBannerListener extends AbstractAdListener implements PNLayout.LoadListener, PNLayout.TrackListener {

    public AbstractAdClientView adClientView;
    public PNSmallLayout layout;
    public PubnativeSdkNetworkAdapter.BannerViewWrapper wrapper;

    public PubnativeBannerListener(AbstractAdClientView adClientView, PNSmallLayout layout, PubnativeSdkNetworkAdapter.BannerViewWrapper wrapper) {
        super(AdNetwork.PUBNATIVE_SDK);
        this.adClientView = adClientView;
        this.layout = layout;
        this.wrapper = wrapper;
    }

    @Override
    public void onPNLayoutLoadFail(PNLayout pnLayout, Exception e) {
        log("onPNLayoutLoadFail: " + e.getMessage());
        layout.stopTrackingView();
        super.onFailedToReceiveAd(adClientView, e.getMessage());
    }

    @Override
    public void onPNLayoutLoadFinish(PNLayout pnLayout) {
        log("onPNLayoutLoadFinish");

        // The wrapper gets its view before the received event fires, so handlers of that event can
        // already use it.
        wrapper.setPNSmallLayoutView(layout.getView(adClientView.getContext()));
        // The track listener is set before tracking starts so the first click or impression
        // reaches this object.
        layout.setTrackListener(this);
        layout.startTrackingView();
        super.onReceivedAd(adClientView, true);
    }

    @Override
    public void onPNLayoutTrackClick(PNLayout pnLayout) {
        log("onPNLayoutTrackClick");
        super.onClickedAd(adClientView);
    }


    @Override
    public void onPNLayoutTrackImpression(PNLayout pnLayout) {
        log("onPNLayoutTrackImpression");
        super.onImpression(adClientView);
    }

    private static void log(String stat) {
        AdClientLog.d("AdClientSDK", "[PUBNATIVE_SDK] [BANNER]: " + stat);
    }
}
