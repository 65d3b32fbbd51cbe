/*
 * Serves Flurry banner and interstitial ads through the AdNetworkAdapter contract, using the API
 * key and ad space name read from the server parameters. Each getProvided call records the target
 * view, creates a fresh listener and builds the Flurry agent. It fetches an ad at once if a
 * session is already active; otherwise the agent's onSessionStarted callback fetches it. The
 * returned wrapper destroys the current Flurry ad and ends the session on destroy, and restarts
 * the session on resume once sessionStarted is set. The listener, view, banner and interstitial
 * fields are shared by these paths, and later requests overwrite them.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdTargeting;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@code FlurryAdapter} mediates between the current app and the Flurry network.
 */
public class FlurryAdapter extends AdNetworkAdapter {

    public String apiKey;
    public String adSpaceName;
    public com.nordenor.android.sdk.listeners.FlurryListener listener;
    public FrameLayout layout;
    /**
     * Set when a session is found active or reported started; the wrappers' resume only restarts
     * the session when it is true.
     */
    public boolean sessionStarted;
    /**
     * Current Flurry ads; loadBanner and loadInt destroy the previous one before creating its
     * replacement, and the wrappers' destroy methods release them.
     */
    public FlurryAdBanner banner;
    public FlurryAdInterstitial interstitial;
    /**
     * loadBanner attaches the layout to this field, while the session callback reads the ad type
     * from the view passed to init.
     */
    public AbstractAdClientView adClientView;

    public FlurryAdapter(AdNetwork adNetwork, JSONObject parameters) throws JSONException {
        super(adNetwork);
        apiKey = getAdNetworkParameter(parameters, AdNetworkParams.API_KEY);
        adSpaceName = getAdNetworkParameter(parameters, AdNetworkParams.AD_SPACE_NAME);
    }

    private FlurryAdTargeting getFlurryAdTargeting() throws Exception {
        FlurryAdTargeting adTargeting = new FlurryAdTargeting();
        adTargeting.setEnableTestAds(AbstractAdClientView.isTestMode());
        return adTargeting;
    }

    private void init(final Context context, final AbstractAdClientView adClientView) {
        // Sets a 10000 ms continue-session window, verbose logging and capture of uncaught
        // exceptions. The listener picks the format from the view's ad type: INTERSTITIAL loads an
        // interstitial, and any other type loads a banner.
        FlurryAgent.Builder builder = new FlurryAgent.Builder()
                .withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10000)
                .withLogEnabled(true)
                .withLogLevel(Log.VERBOSE)
                .withListener(new FlurryAgentListener() {
                    @Override
                    public void onSessionStarted() {
                        sessionStarted = true;
                        AdClientLog.d("AdClientSDK", "[FLURRY]:" + adClientView.getAdType().toString() + " onSessionStarted ");
                        if (adClientView != null && adClientView.getAdType() == AdType.INTERSTITIAL) {
                            loadInt(context);
                        } else {
                            loadBanner(context);
                        }
                    }
                });

        builder.build(context, apiKey);
    }

    private void removeFromParent(View view) {
        // Detaching first is needed because ViewGroup.addView throws IllegalStateException for a
        // view that already has a parent.
        if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(final Context context, final AbstractAdClientView adClientView) throws Exception {
        this.adClientView = adClientView;
        listener = new com.nordenor.android.sdk.listeners.FlurryListener(adClientView);
        init(context, adClientView);

        // With no active session the failure is reported at once, yet the agent listener set in
        // init can still load an interstitial if a session starts afterwards.
        if (FlurryAgent.isSessionActive()) {
            sessionStarted = true;
            loadInt(context);
        } else {
            listener.onFailedToReceiveAd(adClientView, "Error loading interstitial ad");
        }

        return new InterstitialWrapper(listener) {
            @Override
            public void showAd() {
                // Shows the latest interstitial made by loadInt; if none exists yet, the listener
                // receives a display failure instead.
                if (FlurryAdapter.this.interstitial != null) {
                    FlurryAdapter.this.interstitial.displayAd();
                } else {
                    listener.onFailedToReceiveAd(adClientView, "Error displaying interstitial ad");
                }
            }

            @Override
            public void destroy() {
                if (FlurryAdapter.this.interstitial != null) {
                    FlurryAdapter.this.interstitial.destroy();
                }
                // The session is ended only while one is active.
                if (FlurryAgent.isSessionActive())
                    FlurryAgent.onEndSession(context);
            }

            @Override
            public void resume() {
                // Restarts the session only after one has been seen, so resuming before any
                // session began does nothing.
                if (sessionStarted) {
                    FlurryAgent.onStartSession(context);
                }

            }
        };
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd nativeAd) throws Exception {
        // Native ads go to a separate native adapter built from the same API key and ad space
        // name; none of this class's session handling applies to them.
        return new com.nordenor.android.sdk.networks.adapters.applovin.FlurryAdapter(context, nativeAd, apiKey, adSpaceName);
    }

    @Override
    public BannerWrapper getProvidedView(final Context context, AdType adType, final AbstractAdClientView adClientView, boolean required) throws Exception {

        this.adClientView = adClientView;
        layout = new FrameLayout(context);
        // The container is sized in pixels from the ad type, measured against the client view, and
        // the banner renders into it.
        layout.setLayoutParams(new ViewGroup.LayoutParams(adType.getPxWidth(adClientView), adType.getPxHeight(adClientView)));

        listener = new com.nordenor.android.sdk.listeners.FlurryListener(adClientView);

        init(context, adClientView);

        // Same pattern as the interstitial path: load now if a session is active, otherwise report
        // failure and leave any later load to onSessionStarted.
        if (FlurryAgent.isSessionActive()) {
            loadBanner(context);
            sessionStarted = true;
        } else {
            listener.onFailedToReceiveAd(adClientView, "Error displaying banner ad");
        }

        return new BannerWrapper(layout) {
            @Override
            public void destroy() {
                if (banner != null) {
                    banner.destroy();
                }
                if (FlurryAgent.isSessionActive())
                    FlurryAgent.onEndSession(context);
            }

            @Override
            public void resume() {
                if (sessionStarted) {
                    FlurryAgent.onStartSession(context);
                }
            }
        };
    }

    public void loadBanner(Context context) {
        // The layout may still be attached from an earlier load, so it is detached before being
        // added to the current client view.
        removeFromParent(layout);
        adClientView.addView(layout);
        adClientView.setVisibility(View.VISIBLE);
        // Each call makes a new banner; the one it replaces is destroyed first.
        if (banner != null) {
            banner.destroy();
        }
        banner = new FlurryAdBanner(context, layout, adSpaceName);
        banner.setListener(listener);
        banner.fetchAd();
    }

    public void loadInt(Context context) {
        // Each call makes a new interstitial; the one it replaces is destroyed first.
        if (interstitial != null) {
            interstitial.destroy();
        }
        interstitial = new FlurryAdInterstitial(context, adSpaceName);
        interstitial.setListener(listener);

        interstitial.fetchAd();
    }
}
