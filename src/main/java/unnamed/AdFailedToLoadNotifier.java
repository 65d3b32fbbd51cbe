/*
 * Event callback that reports onAdFailedToLoad, with the stored error code, to an AdEvent's
 * adListener. Events whose listener is null are skipped, and the AdController argument is not
 * kept.
 */
package unnamed;

import android.os.RemoteException;

public final class AdFailedToLoadNotifier implements AdEventListener2 {
    public final int errorCode;

    public AdFailedToLoadNotifier(AdController adController, int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final void onEvent(AdEvent adEvent) throws RemoteException {
        if (adEvent.adListener != null) {
            adEvent.adListener.onAdFailedToLoad(this.errorCode);
        }
    }
}
