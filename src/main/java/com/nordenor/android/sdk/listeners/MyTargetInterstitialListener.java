/*
 * Relays myTarget interstitial callbacks to the inherited listener methods for one ad view, and
 * logs each one under a "[MY_TARGET] [INT]" tag. Load, no-ad, display, click and dismiss each map
 * to one listener call. The view therefore hears "received" on display and "closed" on dismiss.
 */
package com.nordenor.android.sdk.listeners;

import com.my.target.ads.InterstitialAd;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

import unnamed.AdNetwork;

/**
 * Maps myTarget interstitial events onto the ad client listener for the given view.
 */
public class MyTargetInterstitialListener extends AbstractAdListener implements InterstitialAd.InterstitialAdListener {
    public final AbstractAdClientView adClientView;

    public MyTargetInterstitialListener(AbstractAdClientView adClientView) {
        super(AdNetwork.MY_TARGET);
        this.adClientView = adClientView;
    }

    @Override
    public void onLoad(InterstitialAd ad) {
        log("onLoad");
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onNoAd(String reason, InterstitialAd ad) {
        log("onNoAd: " + reason);
        // Same reason format as the banner listener: myTarget's text in brackets after
        // "MyTarget:".
        onFailedToReceiveAd(adClientView, "MyTarget: [" + reason + "]");
    }

    @Override
    public void onDisplay(InterstitialAd ad) {
        log("onDisplay");
        onReceivedAd(adClientView);
    }

    @Override
    public void onClick(InterstitialAd ad) {
        log("onClick");
        onClickedAd(adClientView);
    }

    @Override
    public void onDismiss(InterstitialAd ad) {
        log("onDismiss");
        onClosedAd(adClientView);
    }

    @Override
    public void onVideoCompleted(InterstitialAd ad) {
        log("onVideoCompleted");
    }

    private static void log(String stat) {
        AdClientLog.d("AdClientSDK", "[MY_TARGET] [INT]: " + stat);
    }
}
