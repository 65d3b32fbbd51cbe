/*
 * Runnable that calls onAdLoaded on the object obtained from the stored listener, and logs a
 * RemoteException instead of letting it escape run.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzyq;

public final class AdLoadedNotifier implements Runnable {

  public final zzyq listener;

  public AdLoadedNotifier(zzyq listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    try {
      zzyq.a(listener).onAdLoaded();
    } catch (RemoteException e) {
      zzane.d("#007 Could not call remote method.", e);
    }
  }
}
