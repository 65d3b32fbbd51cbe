/*
 * Returns the network provider's last known location, or null when coarse location permission is
 * missing, the call is refused, or no location is cached.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location, when the app may read it.
 */
public class LocationWatcher {
    private final Context context;

    public LocationWatcher(Context context) {
        this.context = context;
    }

    public Location getLocation() {
        // Coarse permission is enough for the network provider. checkCallingOrSelfPermission also
        // passes when an IPC caller holds the permission.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
