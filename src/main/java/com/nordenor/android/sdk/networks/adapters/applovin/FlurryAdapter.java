/*
 * Adapts a Flurry native ad to the SDK's native-ad model. load configures and starts the Flurry
 * agent, then posts a FlurryFetchTask to the UI thread. That task creates the FlurryAdNative,
 * stores it in flurryAdNative and attaches a FlurryNativeListener, whose callbacks later call
 * fillNativeAd and the owner's listener. sessionStarted is set by load or by the agent callback,
 * and it decides whether resume restarts a session. prepareView binds the fetched ad to the
 * rendered view, and destroy releases the ad and ends any active session.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;
import com.nordenor.android.sdk.util.AdClientLog;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.ads.FlurryAdNative;

import unnamed.AdNetwork;

public class FlurryAdapter extends AbstractNativeAdAdapter {

    public String apiKey;
    public String adSpaceName;

    public Context context;

    /**
     * True once a Flurry session is known to be running, either because it was already active when
     * load ran or because onSessionStarted reported it; nothing in this class clears it.
     */
    public boolean sessionStarted;

    /**
     * Set by FlurryFetchTask on the UI thread, so it is null until that task runs and again after
     * destroy; prepareView and destroy both check it.
     */
    public FlurryAdNative flurryAdNative;

    public FlurryAdapter(Context context, AdClientNativeAd adapterOwner, String apiKey, String adSpaceName) throws Exception {
        super(AdNetwork.FLURRY, context, adapterOwner);
        this.apiKey = apiKey;
        this.adSpaceName = adSpaceName;
        this.context = context;
    }

    // Converts a "rating/max" value into a rating out of 5
    @Nullable
    private Double getStarRatingValue(@Nullable String rawValue) {
        // Expects exactly one slash. "4/5" gives 4 and 5, so 0.8 × 5 = 4.0, and "9/10" gives 4.5.
        // Null input, a value without exactly two parts such as "4.5", or a non-integer part such
        // as "4.5/5" all yield null.
        if (rawValue != null) {
            String[] values = rawValue.split("/");
            if (values.length == 2) {
                int numerator, denominator;
                try {
                    numerator = Integer.valueOf(values[0]);
                    denominator = Integer.valueOf(values[1]);
                    // The float cast makes the division fractional; integer division would turn
                    // 4/5 into 0.
                    return (double) ((float) numerator / denominator) * 5.0;
                } catch (NumberFormatException e) {
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public void destroy() {
        super.destroy();
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: destroy ");
        // The tracking view is detached before the ad is destroyed, and the field is nulled so a
        // later prepareView does nothing.
        if(flurryAdNative != null) {
            flurryAdNative.removeTrackingView();
            flurryAdNative.destroy();
            flurryAdNative = null;
        }
        // Ends the session only if Flurry reports one active, using the stored context, which is
        // then cleared.
        if(FlurryAgent.isSessionActive()) {
            FlurryAgent.onEndSession(context);
        }
        context = null;
    }

    @Override
    public boolean isHasOwnMediaViewLogic() {
        return false;
    }

    @Override
    public boolean waitForShowedMinimalTimeFromSupportNetwork() {
        return true;
    }

    public void fillNativeAd(FlurryAdNative flurryAdNative) {
        // Each Flurry asset is looked up by name; image assets take its value with 0 for both size
        // arguments.
        addImageAsset(AssetType.ICON_IMAGE, new ImageAsset(flurryAdNative.getAsset("secImage").getValue(), 0, 0));
        addImageAsset(AssetType.MAIN_IMAGE, new ImageAsset(flurryAdNative.getAsset("secHqImage").getValue(), 0, 0));
        addTextAsset(AssetType.TITLE_TEXT, flurryAdNative.getAsset("headline").getValue());
        addTextAsset(AssetType.DESCRIPTION_TEXT, flurryAdNative.getAsset("summary").getValue());

        // The rating is optional. It is added only when the asset exists and converts to a
        // positive number, so "0/5" or a malformed value leaves RATING unset.
        if (flurryAdNative.getAsset("appRating") != null) {
            Double starRatingValue = getStarRatingValue(flurryAdNative.getAsset("appRating").getValue());
            if (starRatingValue != null && starRatingValue > 0) {
                addTextAsset(AssetType.RATING, starRatingValue.toString());
            }
        }
        addTextAsset(AssetType.CALL_TO_ACTION_TEXT, flurryAdNative.getAsset("callToAction").getValue());
        // The branding logo fills the privacy icon slot, matching
        // setSupportNetworkHasPrivacyIcon(true) in prepareView.
        addImageAsset(AssetType.PRIVACY_ICON_IMAGE, new ImageAsset(flurryAdNative.getAsset("secHqBrandingLogo").getValue(), 0, 0));
    }

    @Override
    public void load(@NonNull Context mainContext) throws Exception {
        // Records a session that is already active, so resume can restart it even if the listener
        // below is not called.
        if (FlurryAgent.isSessionActive()) {
            sessionStarted = true;
        }

        // The agent is configured on every load with crash capture, verbose logging and a
        // continuation window of 10000 ms (10 s). Its listener marks sessionStarted when Flurry
        // starts a session.
        new FlurryAgent.Builder().withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10000)
                .withLogEnabled(true)
                .withListener(new FlurryAgentListener() {
                    @Override
                    public void onSessionStarted() {
                        sessionStarted = true;
                        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onSessionStarted ");
                    }
                })
                .withLogLevel(Log.VERBOSE)
                .build(mainContext, apiKey);


        // Fetching is deferred to the UI thread through the owning native ad, so flurryAdNative
        // stays null until that task runs.
        getNativeAd().postRunnableInUIThread(new FlurryFetchTask(this, mainContext));
    }

    @Override
    public void prepareView(@NonNull View adClientAssetsView) {
        // Clears any ad network view left in the container, then rebinds Flurry's tracking to this
        // view. The earlier binding is removed first, so only the current view is tracked.
        AdClientNativeAdRenderer.removeAdNetworkAdView(adClientAssetsView, true);
        if (flurryAdNative != null) {
            flurryAdNative.removeTrackingView();
            flurryAdNative.setTrackingView(adClientAssetsView);
            setSupportNetworkHasPrivacyIcon(true);
        }
    }

    @Override
    public void resume() {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: resume ");
        // Restarts a Flurry session only after one has been seen, using the context given to the
        // constructor.
        if (sessionStarted) {
            FlurryAgent.onStartSession(context);
        }
    }
}
