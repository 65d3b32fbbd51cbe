/*
 * Reads Chartboost's app id, signature and location from the server's answer. Each rewarded
 * request starts Chartboost, installs a delegate for the view and caches a video at that location.
 * The returned ad shows the video from that same location.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;
import com.nordenor.android.sdk.view.AbstractAdClientView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves Chartboost rewarded videos, cached at the location the server names; events reach the
 * view through ChartboostRewardedDelegate.
 */
public class ChartboostAdapter extends AdNetworkAdapter {
    public final String appId;
    public final String appSignature;
    public final String location;

    public ChartboostAdapter(AdNetwork adNetwork, JSONObject parameters) throws JSONException {
        super(adNetwork);
        appId = getAdNetworkParameter(parameters, AdNetworkParams.APPLICATION_ID);
        // The app signature is read from the API_KEY parameter.
        appSignature = getAdNetworkParameter(parameters, AdNetworkParams.API_KEY);
        location = getAdNetworkParameter(parameters, AdNetworkParams.PLACEMENT_NAME);
    }

    @Override
    public ProvidedRewardedAd getProvidedRewarded(Context context, AbstractAdClientView adClientView) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Chartboost.startWithAppId((Activity) context, appId, appSignature);
        // Chartboost keeps a single delegate, so a later request replaces this view's delegate.
        Chartboost.setDelegate(new ChartboostRewardedDelegate(adClientView));
        Chartboost.cacheRewardedVideo(location);
        return new ProvidedRewardedAd(location) {
            @Override
            public void showAd() {
                Chartboost.showRewardedVideo(location);
            }
        };
    }
}
