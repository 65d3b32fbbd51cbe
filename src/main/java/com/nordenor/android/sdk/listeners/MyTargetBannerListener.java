/*
 * Relays myTarget banner callbacks to the inherited listener methods for one ad view, and logs
 * each one under a "[MY_TARGET] [BANNER]" tag. Loading counts as loaded, and only onShow reports
 * the banner as received. A missing ad is reported as a failure whose reason wraps myTarget's
 * text.
 */
package com.nordenor.android.sdk.listeners;

import com.my.target.ads.MyTargetView;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

import unnamed.AdNetwork;

/**
 * Maps myTarget banner events onto the ad client listener for the given view; the banner counts
 * as received when myTarget shows it.
 */
public class MyTargetBannerListener extends AbstractAdListener implements MyTargetView.MyTargetViewListener {
    public final AbstractAdClientView adClientView;

    public MyTargetBannerListener(AbstractAdClientView adClientView) {
        super(AdNetwork.MY_TARGET);
        this.adClientView = adClientView;
    }

    @Override
    public void onLoad(MyTargetView view) {
        log("onLoad");
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onNoAd(String reason, MyTargetView view) {
        // The reason is wrapped in brackets, so "no ads" becomes "MyTarget: [no ads]".
        log("onNoAd: " + reason);
        onFailedToReceiveAd(adClientView, "MyTarget: [" + reason + "]");
    }

    @Override
    public void onShow(MyTargetView view) {
        log("onShow");
        onReceivedAd(adClientView);
    }

    @Override
    public void onClick(MyTargetView view) {
        log("onClick");
        onClickedAd(adClientView);
    }

    private static void log(String stat) {
        AdClientLog.d("AdClientSDK", "[MY_TARGET] [BANNER]: " + stat);
    }
}
