// Stand-in for the AppLovin SDK (com.applovin.adview): a banner view. It loads its next ad through
// the SDK's ad service and shows a line of text; a tap reports a click.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends FrameLayout {
    private final AppLovinSdk sdk;
    private final AppLovinAdSize size;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdDisplayListener displayListener;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        this.sdk = sdk;
        this.size = size;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    /**
     * This stub ignores the listener, so no ad view events ever reach it, unlike the AppLovin SDK
     * view, which keeps the listener and reports those events.
     */
    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
    }

    public void loadNextAd() {
        sdk.getAdService().loadNextAd(size, new AppLovinAdLoadListener() {
            public void adReceived(final AppLovinAd ad) {
                TextView text = new TextView(getContext());
                text.setText("AppLovin banner");
                text.setOnClickListener(v -> clickListener.adClicked(ad));
                removeAllViews();
                addView(text);
                loadListener.adReceived(ad);
                displayListener.adDisplayed(ad);
            }

            public void failedToReceiveAd(int errorCode) {
                loadListener.failedToReceiveAd(errorCode);
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
