/*
 * Delivers one AdEvent to one AdEventListener2 when run. A RemoteException from the listener is
 * caught and passed to zzane.c with a message instead of propagating.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;

public final class InterstitialEventRunnable implements Runnable {

    // --------------------------------------------------------------------- Fields

    public final AdEvent event;
    public final AdEventListener2 target;

    // -------------------------------------------------------------------- Constructor

    public InterstitialEventRunnable(InterstitialEventDispatcher owner, AdEventListener2 target, AdEvent event) {
        this.target = target;
        this.event = event;
    }

    // ------------------------------------------------------------------- Methods

    @Override
    public final void run() {

        try {
            this.target.onEvent(this.event);
        } catch (RemoteException e) {
            // Only RemoteException is caught here; any other exception from onEvent escapes run.
            zzane.c("Could not propagate interstitial ad event.", e);
        }
    }
}
