// Stand-in for the Tapjoy SDK (com.tapjoy, not served by any registry): hears a placement's content events.
package com.tapjoy;

public interface TJPlacementListener {
    void onRequestFailure(TJPlacement placement, TJError error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);
}
