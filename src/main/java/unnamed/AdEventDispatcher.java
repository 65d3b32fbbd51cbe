/*
 * Forwards an AdEvent to its adListener as a left-application callback. The constructor takes an
 * AdController but keeps nothing, and a null listener is skipped.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzkh;

public final class AdEventDispatcher implements AdEventListener2
{
    public AdEventDispatcher(final AdController adController) {
    }
    
    @Override
    public final void onEvent(final AdEvent adEvent) throws RemoteException {
        final zzkh adListener = adEvent.adListener;
        if (adListener != null) {
            adListener.onAdLeftApplication();
        }
    }
}
