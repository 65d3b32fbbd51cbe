/*
 * Runnable that logs an Appnext click and forwards onAdClicked, with the load context and the
 * wrapper ad, to the owning adapter's native-ad listener.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;

public class AdClickedTask implements Runnable {
    public final AppnextAdListener listener;

    public AdClickedTask(AppnextAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AdClientLog.d("AdClientSDK", "[APPNEXT] [NATIVE]: onAdClicked");
        listener.loadTask.owner.abstractNativeAdListener.onAdClicked(listener.loadTask.context, listener.loadTask.owner.getNativeAd());
    }
}
