/*
 * Displays a banner ad. The server's HTML goes into a WebView with JavaScript on and a bridge
 * registered as "AdClientSDK", and a measurement session is tied to that WebView. A network's ad
 * is shown as the adapter's banner view. expand moves the WebView and the close button into the
 * screen's content root, and closeFullscreen puts the WebView back. The fullscreen and expandedIn
 * fields link those two calls. expand, closeFullscreen and loadUrl depend on showHtml having
 * already set webView, bridge and session.
 */
package com.nordenor.android.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;

import java.util.UUID;

import unnamed.AbstractWebViewAd;
import unnamed.AdFormat;
import unnamed.AdNetworkAdapter;
import unnamed.AdSessionContext;
import unnamed.AppLandingOpener;
import unnamed.BannerWrapper;
import unnamed.JavascriptBridge;
import unnamed.ViewUtils;
import unnamed.WebViewController;

/**
 * A banner: the server's own HTML ad in a web view that talks to the page through
 * JavascriptBridge (expand, resize, close, clicks), or a network's banner view.
 */
public class AdClientView extends AbstractAdClientView {
    public WebView webView;
    public JavascriptBridge bridge;
    public final AdWebViewClient webViewClient = new AdWebViewClient();
    /**
     * Its click calls closeAd, which subclasses may override.
     */
    public final ImageView closeButton;
    /**
     * Banners default to INLINE; AdClientInterstitial switches this to INTERSTITIAL.
     */
    public AdFormat placementType = AdFormat.INLINE;
    public AbstractWebViewAd session;
    public BannerWrapper bannerWrapper;
    /**
     * The content root the WebView sits in while expanded; closeFullscreen takes the WebView and
     * close button back out of it.
     */
    public ViewGroup expandedIn;
    public boolean fullscreen;

    public AdClientView(Context context) {
        super(context);
        closeButton = new ImageView(context);
        closeButton.setId(View.generateViewId());
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    @Override
    public void showHtml(String html) {
        // Removes whatever the previous load left in the view, including a network banner.
        removeAllViews();
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        bridge = new JavascriptBridge(this);
        webView.addJavascriptInterface(bridge, "AdClientSDK");
        webView.setWebViewClient(webViewClient);
        // Sends touches to the click detector, so it can tell user taps from other navigation.
        webView.setOnTouchListener(getTemplateListener());
        // The ad server URL is the base, so relative links and resources in the HTML resolve
        // against it.
        webView.loadDataWithBaseURL(String.valueOf(getConfiguration().get(ParamsType.AD_SERVER_URL)), html, "text/html", "UTF-8", null);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A new session with a random id for each HTML ad; its context carries the bridge's
        // version.
        session = new AbstractWebViewAd(getContext(), UUID.randomUUID().toString(), new AdSessionContext("AdClientSDK", bridge.getVersion())) { };
        session.registerAdView(webView);
        // Reports the ad as loaded right after loading starts, without waiting for the page to
        // finish.
        onAdLoaded();
    }

    @Override
    public void loadFromNetwork(AdNetworkAdapter adapter) throws Exception {
        bannerWrapper = adapter.getProvidedView(getContext(), getAdType(), this, false);
        // On failure the previous views stay, because removeAllViews comes only after a wrapper
        // exists.
        if (bannerWrapper == null) {
            onAdFailed("No banner from the network");
            return;
        }
        removeAllViews();
        addView(bannerWrapper.getView());
    }

    public WebView getWebView() {
        return webView;
    }

    public AdWebViewClient getWebViewClient() {
        return webViewClient;
    }

    public ImageView getCloseButton() {
        return closeButton;
    }

    public void loadUrl(String url) {
        // Needs showHtml to have run first, since webView is null until then.
        webView.loadUrl(url);
    }

    public void setPlacementType(AdFormat placementType) {
        this.placementType = placementType;
    }

    public void setDirectFileDownload(boolean directFileDownload, String installActionSubId) {
        webViewClient.directFileDownload = directFileDownload;
        webViewClient.installActionSubId = installActionSubId;
    }

    public void onJsError(String error) {
        AdClientLog.e("AdClientSDK", "Ad page error: " + error, null);
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Shows the ad's web view over the whole screen, sized by the page's expand properties. */
    public void expand() {
        View root = ViewUtils.findContentRoot(getContext(), this);
        // Does nothing when already expanded, when there is no HTML ad, or when the content root
        // is not a ViewGroup.
        if (fullscreen || webView == null || !(root instanceof ViewGroup)) {
            return;
        }
        expandedIn = (ViewGroup) root;
        removeView(webView);
        // The size is whatever the page last set through the bridge's properties.
        ViewGroup.LayoutParams size = new ViewGroup.LayoutParams(bridge.getPropertiesHandler().currentWidth, bridge.getPropertiesHandler().currentHeight);
        expandedIn.addView(webView, size);
        // Added after the WebView so it is drawn on top of it.
        expandedIn.addView(closeButton, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        fullscreen = true;
        session.updateAdState();
    }

    public void expand(String url) {
        // If expand returned early, the URL still loads, in the WebView wherever it currently is.
        expand();
        loadUrl(url);
    }

    /** Puts the expanded web view back in the banner; tells the app the ad closed if asked. */
    public void closeFullscreen(boolean notifyClosed) {
        // The move back happens only when expanded, but notifyClosed is honoured either way.
        if (fullscreen) {
            expandedIn.removeView(webView);
            expandedIn.removeView(closeButton);
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            fullscreen = false;
            session.updateAdState();
        }
        if (notifyClosed) {
            onAdClosed();
        }
    }

    /** An expanded ad goes back to its banner; a banner hides. */
    public void closeAd() {
        if (fullscreen) {
            closeFullscreen(true);
        } else {
            // A banner that is not expanded is hidden with GONE, so it also gives up its layout
            // space.
            setVisibility(GONE);
            onAdClosed();
        }
    }

    @Override
    public void pause() {
        new WebViewController(webView).pause();
        // The session and banner wrapper may be null, depending on which kind of ad loaded.
        if (session != null) session.pause();
        if (bannerWrapper != null) bannerWrapper.pause();
    }

    @Override
    public void resume() {
        new WebViewController(webView).resume();
        if (session != null) session.resume();
        if (bannerWrapper != null) bannerWrapper.resume();
    }

    @Override
    public void destroy() {
        if (webView != null) webView.destroy();
        if (bannerWrapper != null) bannerWrapper.destroy();
    }

    /** Opens the ad's links on the landing page; a tapped link counts as the ad's click. */
    public class AdWebViewClient extends WebViewClient {
        public boolean directFileDownload;
        public String installActionSubId;

        public boolean isDirectFileDownload() {
            return directFileDownload;
        }

        public String getInstallActionSubId() {
            return installActionSubId;
        }

        public boolean handleUrl(AdClientView view, String url) {
            // The WebView's override decision is whatever the opener returns. The mode is
            // "download" or "landing", taken from directFileDownload.
            return AppLandingOpener.openLandingPage(view.getContext(), url, directFileDownload ? "download" : "landing");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Every overridden navigation is reported as an open before it is handled.
            getTemplateListener().onOpenFired();
            return handleUrl(AdClientView.this, url);
        }
    }
}
