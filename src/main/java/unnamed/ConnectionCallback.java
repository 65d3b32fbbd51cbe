package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzaki;
import com.google.android.gms.internal.ads.zzanz;
import com.google.android.gms.internal.ads.zzaoe;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzsf;
import com.google.android.gms.internal.ads.zzsg;
import com.google.android.gms.internal.ads.zzsm;

/**
 * Connection callback. On the first connect it marks the owner as connected and schedules the
 * request to the connected client, whose answer completes the future.
 */
public final class ConnectionCallback implements BaseGmsClient.BaseConnectionCallbacks {
    public final zzsm owner;
    public final zzaoj future;
    public final zzsg request;

    public ConnectionCallback(zzsm owner, zzaoj future, zzsg request) {
        this.owner = owner;
        this.future = future;
        this.request = request;
    }

    @Override
    public final void onConnected(@Nullable Bundle connectionHint) {
        // Checks and sets the owner's flag under the owner's lock, so concurrent onConnected calls
        // start the work only once.
        synchronized (zzsm.b(this.owner)) {
            if (!zzsm.c(this.owner)) {
                zzsm.a(this.owner, true);
                zzsf client = zzsm.d(this.owner);
                // With no client, the flag stays set and nothing is scheduled.
                if (client == null) {
                    return;
                }
                zzanz execution = zzaki.a(new ServiceConnectRunnable(
                        this, client, this.future, this.request));
                // Attaches a runnable that carries cancellation from the future over to the
                // scheduled execution.
                this.future.a(new CancelPropagationRunnable(this.future, execution), zzaoe.b);
                return;
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
