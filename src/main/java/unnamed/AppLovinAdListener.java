/*
 * Bridges AppLovin load, click, display and view events to AbstractAdListener callbacks on
 * adClientView, with a Handler timeout that turns silence into a failure. The constructor posts
 * the timeout; adReceived, failedToReceiveAd or the timeout runnable each call resetTimer, which
 * sets endTimer and cancels the pending runnable, so later load results are ignored. Display and
 * fullscreen events are only logged.
 */
package unnamed;

import android.os.Handler;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Adapts AppLovin callbacks to AbstractAdListener; endTimer makes the first outcome win, so only one
 * received or failed report reaches adClientView.
 */
public class AppLovinAdListener extends AbstractAdListener implements AppLovinAdViewEventListener, AppLovinAdClickListener, AppLovinAdDisplayListener, AppLovinAdLoadListener {

    public AbstractAdClientView adClientView;
    /**
     * Timeout in milliseconds; it is read once, when the constructor calls startTimer, so later
     * changes do not move a timer already posted.
     */
    public int TIME_WAITING = 7000;

    public boolean endTimer = false;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the listener must
     * be created on a thread with a Looper, and the timeout runs there.
     */
    public Handler mHandler = new Handler();
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            didFailed("No response from Applovin server");
        }
    };


    public AppLovinAdListener(AbstractAdClientView adClientView) {
        super(AdNetwork.APPLOVIN);
        this.adClientView = adClientView;
        // Report a failure if no response arrives within TIME_WAITING ms
        startTimer();
    }


    /*private method*/

    private void didFailed(String captionError) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [INT]: didFailed: " + captionError);
        // Only the timeout runnable calls this; the guard drops the report if a load result
        // already ended the timer, and the caption sets it apart from failedToReceiveAd, which
        // passes none.
        if (!endTimer) {
            resetTimer();
            onFailedToReceiveAd(adClientView, captionError);
        }
    }


    /* AppLovinAdClickListener */

    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adClicked ");
        // Not guarded by endTimer, so every click is forwarded, even after the load outcome was
        // reported.
        onClickedAd(adClientView);
    }



    /*AppLovinAdDisplayListener*/

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adDisplayed ");
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adHidden ");
    }



    /*AppLovinAdViewEventListener*/

    @Override
    public void adClosedFullscreen(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adClosedFullscreen:");
    }

    @Override
    public void adLeftApplication(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adLeftApplication:");
    }

    @Override
    public void adOpenedFullscreen(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adOpenedFullscreen:");
    }



    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adReceived ");
        // Example: a reply after 3000 ms cancels the 7000 ms runnable and reports success; a reply
        // after 7000 ms finds endTimer already true and is dropped.
        if (!endTimer) {
            resetTimer();
            onReceivedAd(adClientView);
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: failedToReceiveAd: ERROR_CODE = " + errorCode);
        if (!endTimer) {
            resetTimer();
            onFailedToReceiveAd(adClientView);
        }

    }

    @Override
    public void adFailedToDisplay(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView, AppLovinAdViewDisplayErrorCode appLovinAdViewDisplayErrorCode) {
        // Display errors are only logged; they neither end the timer nor report a failure.
        AdClientLog.d("AdClientSDK", "[APPLOVIN] [BANNER]: adFailedToDisplay: ERROR_CODE = " + appLovinAdViewDisplayErrorCode.name());
    }

    public void resetTimer() {
        // Nothing in this class clears endTimer, so each listener reports at most one load
        // outcome.
        this.endTimer = true;
        mHandler.removeCallbacks(runnable);
    }

    public void startTimer() {
        mHandler.postDelayed(runnable, TIME_WAITING);
    }
}
