package unnamed;

import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

/**
 * The ad view's side of a Mobvista app wall: loaded once the SDK is ready, shown when the wall
 * opens, failed when the SDK does not get ready.
 */
public class MobvistaAppWallListener extends AbstractAdListener {
    public final AbstractAdClientView adClientView;

    public MobvistaAppWallListener(AbstractAdClientView adClientView) {
        super(AdNetwork.MOBVISTA);
        this.adClientView = adClientView;
    }

    /**
     * Reports a fixed reason, since no message comes from the SDK.
     */
    public void onFailedAd() {
        onFailedToReceiveAd(adClientView, "Mobvista SDK not ready");
    }

    /**
     * Reports the wall as received.
     */
    public void onAdReceived() {
        onReceivedAd(adClientView);
    }
}
