// Stand-in for the mobile-ads SDK (com.google.android.gms.ads): a banner of an ad unit. It loads
// on the main looper (see MobileAds) and shows a line of text; a tap opens the ad and leaves the app.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(listener, () -> {
            TextView text = new TextView(getContext());
            text.setText("AdMob banner " + adUnitId + " " + adSize.width + "x" + adSize.height);
            text.setOnClickListener(v -> {
                listener.onAdOpened();
                listener.onAdLeftApplication();
            });
            removeAllViews();
            addView(text);
        });
    }

    /**
     * Empty here; the SDK pauses the view's processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
    }
}
