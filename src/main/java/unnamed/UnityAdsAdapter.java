/*
 * Turns Unity Ads callbacks for one placement into AbstractAdListener events for an AdClientView.
 * startTimer arms a seven-second timeout on mHandler. Whichever comes first settles the load: a
 * ready or loaded callback, an error, or the timeout. After that, isLoaded stops the others from
 * reporting a second result. Once the ad shows, the start and finish callbacks report received,
 * impression, reward and closed events.
 */
package unnamed;

import android.os.Handler;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsAdapter extends AbstractAdListener implements IUnityAdsListener
{
    /**
     * Set by resetTimer once a load outcome, success or failure, is reported. Nothing here clears
     * it, so one instance reports at most one load outcome.
     */
    public boolean isLoaded;
    /**
     * Keeps onUnityAdsFinish from reporting an impression more than once.
     */
    public boolean sendImpression;
    public String placementId;
    /**
     * Timeout in milliseconds that startTimer uses.
     */
    public int TIME_WAITING;
    public Runnable runnable;
    public Handler mHandler;
    public final AbstractAdClientView adClientView;
    
    public UnityAdsAdapter(final AbstractAdClientView adClientView, final String placementId) {
        super(AdNetwork.UNITY_ADS);
        this.TIME_WAITING = 7000;
        // new Handler() binds to the Looper of the constructing thread, so the timeout runs on
        // that thread.
        this.mHandler = new Handler();
        this.runnable = new Runnable() {
            @Override
            public void run() {
                UnityAdsAdapter.this.didFailed("No response from Unity server");
            }
        };
        this.adClientView = adClientView;
        this.placementId = placementId;
    }
    
    private void didFailed(final String reason) {
        AdClientLog.d("AdClientSDK", "[UNITY] [INT]: didFailed: " + reason);
        // Failures after a load outcome, including later playback errors, are only logged.
        if (!this.isLoaded) {
            this.resetTimer();
            this.onFailedToReceiveAd(this.adClientView, reason);
        }
    }
    
    private void resetTimer() {
        this.isLoaded = true;
        // Cancels the pending timeout so it cannot report a second failure.
        this.mHandler.removeCallbacks(this.runnable);
    }
    
    public void onUnityAdsError(final UnityAds.UnityAdsError unityAdsError, final String message) {
        AdClientLog.d("AdClientSDK", "[UNITY] [" + this.adClientView.getAdType().toString() + "]: onUnityAdsError");
        this.didFailed(unityAdsError.toString());
    }
    
    public void onUnityAdsFinish(final String placementId, final UnityAds.FinishState finishState) {
        AdClientLog.d("AdClientSDK", "[UNITY] [" + this.adClientView.getAdType().toString() + "]: onUnityAdsFinish finishState = " + finishState.name() + ", sendImpression = " + this.sendImpression);
        if (!this.sendImpression) {
            this.sendImpression = true;
            this.onImpression(this.adClientView);
        }
        // Any state other than COMPLETED closes without a reward. A completed ad grants a reward
        // only when the view is rewarded.
        if (finishState != UnityAds.FinishState.COMPLETED) {
            this.onClosedAd(this.adClientView);
        }
        else {
            if (this.adClientView.isRewarded()) this.onRewardedAd(this.adClientView);
            this.onClosedAd(this.adClientView);
        }
    }
    
    public void onUnityAdsReady(final String placementId) {
        AdClientLog.d("AdClientSDK", "[UNITY] [" + this.adClientView.getAdType().toString() + "]: onUnityAdsReady, UnityAds.isReady(placementId) = " + UnityAds.isReady(this.placementId) + ", placementId = " + placementId + ", placementId = " + this.placementId);
        
        // Readiness is checked for this adapter's placementId, not the callback's argument, so a
        // ready event for another placement can end the load as a failure.
        if (this.isLoaded) return;
        
        this.resetTimer();
        if (UnityAds.isReady(this.placementId)) {
            this.onLoadedAd(this.adClientView, true);
            return;
        }
        
        this.onFailedToReceiveAd(this.adClientView, "is not ready");
    }

    
    public void onUnityAdsStart(final String placementId) {
        AdClientLog.d("AdClientSDK", "[UNITY] [" + this.adClientView.getAdType().toString() + "]: onUnityAdsStart");
        // When start fires, onImpression is never sent for this instance, because sendImpression
        // is set here without calling it.
        this.onReceivedAd(this.adClientView);
        this.sendImpression = true;
    }
    
    /**
     * Same outcome logic as onUnityAdsReady, without the logging.
     */
    public void onUnityAdsLoadedAd() {
        if (this.isLoaded) {
            return;
        }
        this.resetTimer();
        if (UnityAds.isReady(this.placementId)) {
            this.onLoadedAd(this.adClientView, true);
        }
        else {
            this.onFailedToReceiveAd(this.adClientView, "is not ready");
        }
    }
    
    public void startTimer() {
        // Must be called after construction for the timeout to apply. Without it, a load that
        // never calls back reports nothing.
        this.mHandler.postDelayed(this.runnable, this.TIME_WAITING);
    }
}
