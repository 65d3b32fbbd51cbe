// Stand-in for the Tapjoy SDK (com.tapjoy, not served by any registry): hears a placement's video play out.
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoComplete(TJPlacement placement);
}
