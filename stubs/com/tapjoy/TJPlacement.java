// Stand-in for the Tapjoy SDK (com.tapjoy, not served by any registry): a placement whose content is
// requested, then shown with its video played to the end; events reach the listeners on the main looper.
package com.tapjoy;

public class TJPlacement {
    final TJPlacementListener listener;
    TJPlacementVideoListener videoListener;
    boolean contentReady;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void setMediationName(String mediationName) {
    }

    public void setAdapterVersion(String adapterVersion) {
    }

    public void setVideoListener(TJPlacementVideoListener listener) {
        videoListener = listener;
    }

    public void requestContent() {
        Tapjoy.handler.post(new Runnable() {
            public void run() {
                if (!Tapjoy.connected || Tapjoy.failure != null) {
                    listener.onRequestFailure(TJPlacement.this, new TJError(Tapjoy.connected ? Tapjoy.failure : "not connected"));
                } else {
                    contentReady = true;
                    listener.onContentReady(TJPlacement.this);
                }
            }
        });
    }

    /**
     * No screen opens here, unlike Tapjoy; the show, the video end and the dismiss fire together.
     */
    public void showContent() {
        Tapjoy.handler.post(new Runnable() {
            public void run() {
                if (contentReady) {
                    contentReady = false;
                    listener.onContentShow(TJPlacement.this);
                    if (videoListener != null) videoListener.onVideoComplete(TJPlacement.this);
                    listener.onContentDismiss(TJPlacement.this);
                }
            }
        });
    }
}
