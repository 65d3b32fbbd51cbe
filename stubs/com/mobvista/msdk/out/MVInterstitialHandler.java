// Stand-in for the Mobvista SDK (com.mobvista.msdk): an interstitial; shown, it opens and then closes at once.
package com.mobvista.msdk.out;

import android.content.Context;

import java.util.Map;

public class MVInterstitialHandler {
    private InterstitialListener listener;
    private boolean ready;

    public MVInterstitialHandler(Context context, Map<String, Object> properties) {
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        MobVistaSDKFactory.getMobVistaSDK().answer(error -> {
            ready = error == null;
            if (ready) listener.onInterstitialLoadSuccess();
            else listener.onInterstitialLoadFail(error);
        });
    }

    /**
     * Opens no screen here, unlike Mobvista, which shows the interstitial; success and close fire
     * at once.
     */
    public void show() {
        if (!ready) {
            listener.onInterstitialShowFail("Not loaded");
            return;
        }
        ready = false;
        listener.onInterstitialShowSuccess();
        listener.onInterstitialClosed();
    }
}
