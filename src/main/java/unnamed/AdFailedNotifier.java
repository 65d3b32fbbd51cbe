/*
 * Runnable that reports a failed ad load to a zzyq listener, converting the stored AdRequest error
 * code with zzzc.a.
 */
package unnamed;

import android.os.RemoteException;

import com.google.ads.AdRequest;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzyq;
import com.google.android.gms.internal.ads.zzzc;

public final class AdFailedNotifier implements Runnable {
  public final zzyq listener;
  public final AdRequest.ErrorCode errorCode;

  public AdFailedNotifier(zzyq listener, AdRequest.ErrorCode errorCode) {
    this.listener = listener;
    this.errorCode = errorCode;
  }

  @Override
  public final void run() {
    // A RemoteException is logged and swallowed here, so run never throws it to whoever posted
    // this task.
    try {
      zzyq.a(this.listener).onAdFailedToLoad(zzzc.a(this.errorCode));
    } catch (RemoteException e) {
      zzane.d("#007 Could not call remote method.", e);
    }

  }
}
