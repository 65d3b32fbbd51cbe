package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzsm;

/**
 * Reports a failed Play services connection to a pending future as a RuntimeException.
 */
public final class ConnectionFailedHandler implements BaseGmsClient.BaseOnConnectionFailedListener {

    // -------------------------------------------------------------------- Fields

    public final zzaoj future;
    public final zzsm owner;

    // --------------------------------------------------------------------- Constructor

    public ConnectionFailedHandler(zzsm owner, zzaoj future) {
        this.owner = owner;
        this.future = future;
    }

    // ---------------------------------------------------------------------- Methods

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult result) {

        // Holds the owner's lock from zzsm.b so the failure is delivered under the same lock as
        // the owner's other work on the future; the ConnectionResult is dropped.
        synchronized (zzsm.b(this.owner)) {
            this.future.a(new RuntimeException("Connection failed."));
        }
    }
}
