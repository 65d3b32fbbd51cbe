/*
 * Runnable that calls onAdLeftApplication on the object zzyq.a returns for the stored listener.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzyq;

public final class AdLeftAppRunnable implements Runnable
{
	public final zzyq listener;

	public AdLeftAppRunnable(zzyq listener)
	{
		this.listener = listener;
	}

	@Override
	public final void run()
	{
		try
		{
			zzyq.a(this.listener).onAdLeftApplication();
		}
		catch (RemoteException e)
		{
			// A RemoteException from that call is caught and passed to zzane.d, so run never
			// throws it.
			zzane.d("#007 Could not call remote method.", e);
		}
	}
}
