/*
 * Runnable for an Appnext impression: it sets the owner's minimal-show-time and impressions-sent
 * flags, then notifies the native-ad listener.
 */
package unnamed;

import com.nordenor.android.sdk.util.AdClientLog;

public class AdImpressionTask implements Runnable {
    public final AppnextAdListener listener;

    public AdImpressionTask(AppnextAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AdClientLog.d("AdClientSDK", ("[APPNEXT] [NATIVE]: adImpression"));
        // AppnextNativeAd returns true from waitForShowedMinimalTimeFromSupportNetwork, and this
        // is where that flag is set.
        listener.loadTask.owner.setShowedMinimalTimeFromSupportNetwork(true);
        listener.loadTask.owner.setImpressionsSentBySupportNetwork(true);
        listener.loadTask.owner.abstractNativeAdListener.onAdImpression(listener.loadTask.context, listener.loadTask.owner.getNativeAd());
    }
}
