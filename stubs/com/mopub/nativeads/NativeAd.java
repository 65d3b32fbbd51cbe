// Stand-in for the MoPub SDK's loaded native ad: recording its impression (once) and handling a
// click tell its event listener.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

public class NativeAd {
    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private final BaseNativeAd baseNativeAd;
    private MoPubNativeEventListener eventListener;
    private boolean impressionRecorded;

    public NativeAd(Context context, BaseNativeAd baseNativeAd) {
        this.baseNativeAd = baseNativeAd;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    private void recordImpression(View view) {
        if (!impressionRecorded && eventListener != null) {
            impressionRecorded = true;
            eventListener.onImpression(view);
        }
    }

    private void handleClick(View view) {
        if (eventListener != null) {
            eventListener.onClick(view);
        }
    }

    /**
     * Here destroy only drops the listener; MoPub's NativeAd also destroys its base ad and marks
     * itself destroyed.
     */
    public void destroy() {
        eventListener = null;
    }
}
