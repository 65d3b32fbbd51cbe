/*
 * Decides when a touch on an ad view counts as a click and reports it through
 * ImpressionSynchronizer. On touch-up, views served by an ad network are reported at once.
 * Otherwise the click flags are cleared and a message is posted to this handler 500 ms later,
 * which reports a click only if no click, close or open event arrived in between. onOpenFired
 * reports immediately and sets its flag, so the delayed check stays silent.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;

public class TouchClickDetector extends Handler implements View.OnTouchListener {
    public AbstractAdClientView adView;
    public float downX;
    public float upX;
    public float downY;
    public float upY;
    public boolean firedClick = false;
    public boolean firedClose = false;
    public boolean firedOpen = false;

    public TouchClickDetector(AbstractAdClientView view) {
        adView = view;
    }

    public void cancelPendingCheck() {
        if (hasMessages(0)) {
            removeMessages(0);
        }
    }

    public void onClickFired() {
        AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: fired click");
        firedClick = true;
    }

    public void onCloseFired() {
        AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: fired close");
        firedClose = true;
    }

    public void onOpenFired() {
        AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: fired open");
        // Reports at most once per touch, because resetState clears the flags only on the next
        // touch-up.
        if (!firedClick && !firedClose && !firedOpen) {
            firedOpen = true;
            reportClick();
        }
    }

    public final boolean hasMovedHorizontally() {
        float delta = Math.abs(downX - upX);
        // The threshold is strictly above 100 pixels: downX 20 and upX 150 give 130, a swipe,
        // while a move of exactly 100 is not.
        return delta > 100;
    }

    public final boolean hasMovedVertically() {
        float delta = Math.abs(downY - upY);
        return delta > 100;
    }

    public final void resetState() {
        firedClick = false;
        firedClose = false;
        firedOpen = false;
        cancelPendingCheck();
        // Removing any earlier message first keeps a single pending check, so rapid taps report
        // once.
        sendEmptyMessageDelayed(0, 500);
    }

    public final void reportClick() {
        ImpressionSynchronizer.synchronizeClicks(adView);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        AdClientLog.d("AdClientSDK", " AdClientSynchronizationListener: make check for click , fired click=" + firedClick + " , fired close=" + firedClose);
        if (!firedClick && !firedClose && !firedOpen) reportClick();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (null != adView) {
                // Ad network integration: synchronize clicks right away
                if (adView.isUseAdNetwork())
                    ImpressionSynchronizer.synchronizeClicks(adView);
                else {
                    upX = event.getX();
                    upY = event.getY();

                    // Swipes return before resetState, so no check is scheduled and the flags keep
                    // their old values.
                    if (adView.getAdController().getConfiguration().skipSwipeClicks && (hasMovedHorizontally() || hasMovedVertically()))
                        return false;

                    resetState();
                }
            }
            return false;
        }

        // Returning false lets the view's own touch handling process down and up; only moves are
        // consumed.
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
