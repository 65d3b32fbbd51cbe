/*
 * Runnable that logs an Appnext error with its message and passes only that message to the owner's
 * listener through onFailedToReceiveAd, together with the load context and the wrapper ad.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;
import com.appnext.core.AppnextError;

public class AdErrorTask implements Runnable {
    public final AppnextAdListener listener;
    public final AppnextError error;

    public AdErrorTask(AppnextAdListener listener, AppnextError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        AdClientLog.d("AdClientSDK", "[APPNEXT] [NATIVE]: onError :  " + error + ", ErrorMessage: " + error.getErrorMessage());
        listener.loadTask.owner.abstractNativeAdListener.onFailedToReceiveAd(listener.loadTask.context, listener.loadTask.owner.getNativeAd(), error.getErrorMessage());
    }



}
