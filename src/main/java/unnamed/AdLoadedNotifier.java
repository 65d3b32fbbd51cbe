package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzyq;

public final class AdLoadedNotifier implements Runnable {

  public final zzyq ad;

  public AdLoadedNotifier(zzyq ad) {
    this.ad = ad;
  }

  /**
   * Invokes the remote listener; a RemoteException is logged and swallowed rather than thrown to
   * the executor.
   */
  @Override
  public final void run() {
    try {
      zzyq.a(ad).onAdLoaded();
    } catch (RemoteException e) {
      zzane.d("#007 Could not call remote method.", e);
    }
  }
}
