/*
 * Relays StartApp banner callbacks to the inherited listener methods for one ad view, and logs
 * each one under a "[START_APP] [BANNER]" tag. Receipt, failure and click each map to one listener
 * call.
 */
package com.nordenor.android.sdk.listeners;

import android.view.View;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;
import com.startapp.android.publish.ads.banner.BannerListener;

import unnamed.AdNetwork;

/**
 * Maps StartApp banner events onto the ad client listener for the given view; a received banner
 * is already shown.
 */
public class StartAppBannerListener extends AbstractAdListener implements BannerListener {
    public final AbstractAdClientView adClientView;

    public StartAppBannerListener(AbstractAdClientView adClientView) {
        super(AdNetwork.START_APP);
        this.adClientView = adClientView;
    }

    @Override
    public void onReceiveAd(View banner) {
        log("onReceiveAd");
        onReceivedAd(adClientView);
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        log("onFailedToReceiveAd");
        // This resolves to the inherited two-argument onFailedToReceiveAd, not back to this
        // one-argument override. StartApp gives no reason, so a fixed one is sent.
        onFailedToReceiveAd(adClientView, "StartApp: no banner received");
    }

    @Override
    public void onClick(View banner) {
        log("onClick");
        onClickedAd(adClientView);
    }

    private static void log(String stat) {
        AdClientLog.d("AdClientSDK", "[START_APP] [BANNER]: " + stat);
    }
}
