/*
 * Relays a Flurry banner's and interstitial's callbacks to the inherited AbstractAdListener
 * methods for one ad view. A banner is told to display as soon as it is fetched, and it counts as
 * received only once it has rendered. An interstitial counts as loaded when fetched and as an
 * impression when displayed. Errors from either kind of ad go through one private helper, which
 * logs them and reports a failure.
 */
package com.nordenor.android.sdk.listeners;

import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AbstractAdListener;

import unnamed.AdNetwork;

/**
 * Turns a Flurry banner's or interstitial's events into the ad view's; a fetched banner is
 * displayed at once.
 */
public class FlurryListener extends AbstractAdListener implements FlurryAdBannerListener, FlurryAdInterstitialListener {
    public final AbstractAdClientView adClientView;

    public FlurryListener(AbstractAdClientView adClientView) {
        super(AdNetwork.FLURRY);
        this.adClientView = adClientView;
    }

    @Override
    public void onFetched(FlurryAdBanner banner) {
        // The banner is not reported as received yet; that happens in onRendered.
        banner.displayAd();
    }

    @Override
    public void onRendered(FlurryAdBanner banner) {
        onReceivedAd(adClientView);
    }

    @Override
    public void onClicked(FlurryAdBanner banner) {
        onClickedAd(adClientView);
    }

    @Override
    public void onError(FlurryAdBanner banner, FlurryAdErrorType type, int errorCode) {
        onError(type, errorCode);
    }

    @Override
    public void onFetched(FlurryAdInterstitial interstitial) {
        onLoadedAd(adClientView, true);
    }

    @Override
    public void onDisplay(FlurryAdInterstitial interstitial) {
        onImpression(adClientView);
    }

    @Override
    public void onClose(FlurryAdInterstitial interstitial) {
        onClosedAd(adClientView);
    }

    @Override
    public void onClicked(FlurryAdInterstitial interstitial) {
        onClickedAd(adClientView);
    }

    @Override
    public void onError(FlurryAdInterstitial interstitial, FlurryAdErrorType type, int errorCode) {
        onError(type, errorCode);
    }

    /**
     * This two-argument overload is the target of both three-argument error callbacks. The failure
     * reason carries both the Flurry error type and its numeric code.
     */
    private void onError(FlurryAdErrorType type, int errorCode) {
        AdClientLog.d("AdClientSDK", "[FLURRY]: onError " + type + " " + errorCode);
        onFailedToReceiveAd(adClientView, "[FLURRY]: Error type: " + type + " Code: " + errorCode);
    }
}
