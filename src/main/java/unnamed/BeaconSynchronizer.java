/*
 * Puts the server URL, the tracker and the beacon type into an intent's extras and starts
 * AdClientSynchronizerCopy with it. The call returns as soon as the service has been asked to
 * start.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.nordenor.android.sdk.synchronization.AdClientSynchronizerCopy;
import com.nordenor.android.sdk.type.ParamsType;

/**
 * Hands beacons to the synchronizing service, which sends them off the main thread.
 */
public class BeaconSynchronizer {

    public static void requestSynchronization(Context context, String serverUrl, EventTracker tracker, ImpressionBeaconType type) {
        Intent intent = new Intent(context, AdClientSynchronizerCopy.class);
        intent.putExtra(ParamsType.AD_SERVER_URL.getUrlField(), serverUrl);
        // The tracker travels as an intent extra, so EventTracker must be Serializable or
        // Parcelable for this call to compile.
        intent.putExtra("syncData", tracker);
        intent.putExtra("syncType", type);
        context.startService(intent);
    }
}
