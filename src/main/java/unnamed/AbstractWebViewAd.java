package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * The abstract class for all web based advertise.
 * Used to handle the life cycle of the ad.
 */
public abstract class AbstractWebViewAd extends AdSession<WebView> {

    public AbstractWebViewAd(final Context context, final String uuid, final AdSessionContext adClientView) {
        super(context, uuid, adClientView);
    }

    /**
     * Returns the existing ad view instead of building a new one.
     */
    @Override
    public WebView createView(){
        return getAdView();
    }

    @Override
    public void pause() {
        // updateAdState runs after the base pause, and again after the base resume below, on every
        // call.
        super.pause();
        updateAdState();
    }

    @Override
    public void resume() {
        super.resume();
        updateAdState();
    }
}
