// The mobile-ads SDK's buffered ad event: delivers itself to the listeners it is given.
package unnamed;

import android.os.RemoteException;

public interface AdEventListener2 {
    /**
     * A RemoteException passes through to the caller that replays the event.
     */
    void onEvent(AdEvent listeners) throws RemoteException;
}
