/*
 * Both public entry points do the same work: they read the server URL from the request's parameter
 * map and hand the tracker to BeaconSynchronizer as an ad-opportunity synchronization.
 */
package unnamed;

import android.content.Context;

import com.nordenor.android.sdk.type.ParamsType;

import java.util.Map;

/**
 * Tells the ad server of a request it handed on: the answer's ad-opportunity beacons go out.
 */
public class AdRequestTracker {

    public static void trackForwardedRequest(Context context, Map<ParamsType, Object> params, EventTracker tracker) {
        track(context, params, tracker);
    }

    public static void trackSuccessfulRequest(Context context, Map<ParamsType, Object> params, EventTracker tracker) {
        track(context, params, tracker);
    }

    private static void track(Context context, Map<ParamsType, Object> params, EventTracker tracker) {
        // String.valueOf turns a missing AD_SERVER_URL into the text "null" instead of throwing,
        // so the service is still started.
        BeaconSynchronizer.requestSynchronization(context, String.valueOf(params.get(ParamsType.AD_SERVER_URL)),
                tracker, ImpressionBeaconType.AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION);
    }
}
