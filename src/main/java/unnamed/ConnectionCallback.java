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
 * connect work on the executor.
 */
public final class ConnectionCallback implements BaseGmsClient.BaseConnectionCallbacks {
    public final zzsm owner;
    public final zzaoj executor;
    public final zzsg listener;

    public ConnectionCallback(zzsm owner, zzaoj executor, zzsg listener) {
        this.owner = owner;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onConnected(@Nullable Bundle connectionHint) {
        // Checks and sets the owner's flag under the owner's lock, so concurrent onConnected calls
        // start the work only once.
        synchronized (zzsm.b(this.owner)) {
            if (!zzsm.c(this.owner)) {
                zzsm.a(this.owner, true);
                zzsf tag = zzsm.d(this.owner);
                // With no tag, the flag stays set and nothing is scheduled.
                if (tag == null) {
                    return;
                }
                zzanz execution = zzaki.a(new ServiceConnectRunnable(
                        this, tag, this.executor, this.listener));
                // Attaches a runnable that carries cancellation from the executor over to the
                // scheduled execution.
                this.executor.a(new CancelPropagationRunnable(this.executor, execution), zzaoe.b);
                return;
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
