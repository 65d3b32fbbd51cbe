// Stand-in for the Tapjoy SDK (com.tapjoy, not served by any registry): hears that connecting worked.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();
}
