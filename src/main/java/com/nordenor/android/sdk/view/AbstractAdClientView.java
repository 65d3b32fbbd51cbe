/*
 * Requests an ad from the ad server and routes the answer to the subclass: either the server's
 * HTML goes to showHtml, or a network adapter goes to loadFromNetwork. setConfiguration must run
 * before load, requestUrl or getAdType, because each of them reads the map. load builds the URL on
 * the calling thread and sends the request on a new thread. The handler then brings the JSON
 * answer back to the main thread for onAnswer. Outcomes reach the app through onAdLoaded,
 * onAdFailed and onAdClosed, which call the listener that fans out to every added listener. The
 * adLoaded and adReceived flags are shared with subclasses and are reset by each load.
 */
package com.nordenor.android.sdk.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.Configuration;
import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.managers.httpfacade.HttpFacadeURLConnection;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.Util;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdNetwork;
import unnamed.AdNetworkAdapter;
import unnamed.BannerWrapper;
import unnamed.EventTracker;
import unnamed.LocationWatcher;
import unnamed.NativeAdConfig;
import unnamed.ParamParser;
import unnamed.RequestUrlParams;
import unnamed.TouchClickDetector;
import unnamed.TrackingManager;

/**
 * What banners and interstitials share: their configuration and the app's listeners, the request
 * to the ad server and the handling of its answer (the server's own HTML ad, an error, or a
 * network to load the ad through), and the events of the ad.
 */
public abstract class AbstractAdClientView extends RelativeLayout {
    /**
     * Stays null until setConfiguration. The map is kept as given, so later changes to it show up
     * in the next request.
     */
    private Map<ParamsType, Object> configuration;
    /**
     * Duplicates are allowed: a listener added twice hears each event twice. Listeners are called
     * in the order they were added.
     */
    private final List<ClientAdListener> clientAdListeners = new ArrayList<>();
    /**
     * Tied to the main looper, so whatever postRunnable queues runs on the UI thread, even when it
     * is posted from load's worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final TouchClickDetector touchClickDetector = new TouchClickDetector(this);
    /**
     * Set with adReceived by onAdLoaded. Subclasses may clear it when the ad is shown, while
     * adReceived stays set until the next load.
     */
    public boolean adLoaded;
    public boolean adReceived;
    /**
     * True once the server answers "appNetwork"; it stays true even if creating the adapter then
     * fails. load resets it.
     */
    public boolean useAdNetwork;
    public boolean rewarded;
    public EventTracker impressionsTrackingBean;
    public NativeAdConfig nativeAdConfig;
    /**
     * Comes from optInt, so an answer without "bannerId" gives 0.
     */
    public int currentBannerId;
    /**
     * Created lazily by getLocationWatcher.
     */
    public LocationWatcher locationWatcher;
    public ParamParser paramParser;
    public final AdController adController = new AdController();

    /** Tells every listener the app added. */
    private final ClientAdListener clientAdListener = new ClientAdListener() {
        public void onReceivedAd(AbstractAdClientView view) {
            for (ClientAdListener listener : clientAdListeners) listener.onReceivedAd(view);
        }

        public void onFailedToReceiveAd(AbstractAdClientView view) {
            for (ClientAdListener listener : clientAdListeners) listener.onFailedToReceiveAd(view);
        }

        public void onLoadingAd(AbstractAdClientView view, String adServerUrl) {
            for (ClientAdListener listener : clientAdListeners) listener.onLoadingAd(view, adServerUrl);
        }

        public void onClickedAd(AbstractAdClientView view) {
            for (ClientAdListener listener : clientAdListeners) listener.onClickedAd(view);
        }

        public void onClosedAd(AbstractAdClientView view) {
            for (ClientAdListener listener : clientAdListeners) listener.onClosedAd(view);
        }

        public void onRewardedAd(AbstractAdClientView view) {
            for (ClientAdListener listener : clientAdListeners) listener.onRewardedAd(view);
        }
    };

    public AbstractAdClientView(Context context) {
        super(context);
    }

    /**
     * The background is set only when VIEW_BACKGROUND holds an Integer; any other value leaves the
     * current background unchanged.
     */
    public void setConfiguration(Map<ParamsType, Object> configuration) {
        this.configuration = configuration;
        this.paramParser = new ParamParser(configuration);
        if (configuration.get(ParamsType.VIEW_BACKGROUND) instanceof Integer) {
            setBackgroundColor((Integer) configuration.get(ParamsType.VIEW_BACKGROUND));
        }
    }

    public Map<ParamsType, Object> getConfiguration() {
        return configuration;
    }

    public void addClientAdListener(ClientAdListener clientAdListener) {
        clientAdListeners.add(clientAdListener);
    }

    public ClientAdListener getClientAdListener() {
        return clientAdListener;
    }

    public LocationWatcher getLocationWatcher() {
        // Created on first use with the view's context, then reused by every later call.
        if (locationWatcher == null) {
            locationWatcher = new LocationWatcher(getContext());
        }
        return locationWatcher;
    }

    public ParamParser getParamParser() {
        return paramParser;
    }

    public AdType getAdType() {
        // Goes through the value's text, so a missing ADTYPE passes the string "null" to
        // AdType.valueOf.
        return AdType.valueOf(String.valueOf(configuration.get(ParamsType.ADTYPE)));
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public static boolean isTestMode() {
        // Static: it reads the global debug flag, not anything of this view.
        return Configuration.isDebug();
    }

    public boolean isUseAdNetwork() {
        return useAdNetwork;
    }

    public EventTracker getImpressionsTrackingBean() {
        return impressionsTrackingBean;
    }

    /** The id of the ad the server answered with (0 for a network's ad). */
    public int getCurrentBannerId() {
        return currentBannerId;
    }

    public NativeAdConfig getNativeAdConfig() {
        return nativeAdConfig;
    }

    public AdController getAdController() {
        return adController;
    }

    public TouchClickDetector getTemplateListener() {
        return touchClickDetector;
    }

    public void postRunnable(Runnable runnable) {
        // The runnable is always queued, even when the caller is already on the main thread, so it
        // never runs inline.
        handler.post(runnable);
    }

    /** Asks the ad server for an ad of this placement and type, off the main thread. */
    public void load() {
        // Clearing adReceived is what lets onAdLoaded notify the app again for this load.
        adLoaded = adReceived = false;
        useAdNetwork = false;
        final String serverUrl = String.valueOf(configuration.get(ParamsType.AD_SERVER_URL));
        // The loading event fires before the connectivity check, so an offline failure still
        // follows an onLoadingAd.
        clientAdListener.onLoadingAd(this, serverUrl);
        final Context context = getContext().getApplicationContext();
        // A null result means no connection: the load fails at once on the calling thread, and no
        // request or thread is started.
        String connectionParams = Util.getConnectionParamsIfOnline(context);
        if (connectionParams == null) {
            onAdFailed("No network connection detected.");
            return;
        }
        // The URL is built here, before the thread starts, so it reads the configuration on the
        // calling thread.
        final String url = requestUrl(serverUrl, connectionParams);
        new Thread() {
            @Override
            public void run() {
                JSONObject answer = null;
                try {
                    // Any exception from the request or from Util.testJSON leaves answer null,
                    // which onAnswer reports as an empty response.
                    answer = Util.testJSON(HttpFacadeURLConnection.execute(context, url, 0, 0));
                } catch (Exception e) {
                    AdClientLog.e("AdClientSDK", "Cannot perform get request to " + url, e);
                }
                // A final copy is needed so the anonymous Runnable can capture it.
                final JSONObject response = answer;
                // Handing the result to the main thread means showHtml and loadFromNetwork can
                // touch views.
                postRunnable(new Runnable() {
                    public void run() {
                        onAnswer(response, url);
                    }
                });
            }
        }.start();
    }

    public String requestUrl(String serverUrl, String connectionParams) {
        // serverUrl is a bare prefix, so it must end with its own separator before "ads?".
        // Example: key "k 1", ADTYPE "BANNER", connection params "c=1" and custom {a: "b c"} give
        // serverUrl + "ads?key=k%201&type=BANNER&c=1&a=b%20c". The type is not encoded.
        StringBuilder url = new StringBuilder(serverUrl).append("ads?key=").append(Uri.encode(String.valueOf(configuration.get(ParamsType.AD_PLACEMENT_KEY))))
                .append("&type=").append(configuration.get(ParamsType.ADTYPE)).append("&").append(connectionParams);
        // CUSTOM is used only when it is a Map. Null keys or values are sent as the text "null",
        // and entries follow the map's own iteration order.
        if (configuration.get(ParamsType.CUSTOM) instanceof Map) {
            for (Map.Entry<?, ?> custom : ((Map<?, ?>) configuration.get(ParamsType.CUSTOM)).entrySet()) {
                url.append("&").append(Uri.encode(String.valueOf(custom.getKey()))).append("=").append(Uri.encode(String.valueOf(custom.getValue())));
            }
        }
        // Gets the builder before toString, so whatever it appends ends up in the returned URL.
        RequestUrlParams.append(getContext(), url);
        return url.toString();
    }

    /**
     * The server's answer: "html" (its own ad, with "beacons"), "appNetwork" (a network and its
     * "parameters") or "error".
     */
    public void onAnswer(JSONObject answer, String url) {
        // Null comes from a failed request or from a body that Util.testJSON rejected.
        if (answer == null) {
            onAdFailed("Empty response received from " + url);
            return;
        }
        // The tracker and banner id are replaced before the type is checked, so even an "error"
        // answer overwrites the previous ones.
        impressionsTrackingBean = new TrackingManager().parseEventTracker(answer);
        currentBannerId = answer.optInt("bannerId");
        String type = answer.optString("type");
        String network = answer.optString("network");
        if ("html".equals(type)) {
            showHtml(answer.optString("html"));
        } else if ("appNetwork".equals(type)) {
            try {
                useAdNetwork = true;
                // A missing or unknown network name fails here and is handled by the catch below,
                // as are exceptions thrown inside loadFromNetwork.
                AdNetworkAdapter adapter = AdNetwork.valueOf(network).createSupport(answer.optJSONObject("parameters"));
                if (adapter == null) {
                    onAdFailed("No adapter for " + network);
                } else {
                    loadFromNetwork(adapter);
                }
            } catch (Throwable e) {
                AdClientLog.e("AdClientSDK", "Error while init network " + network, e);
                onAdFailed("Error while init network " + network);
            }
        } else {
            // Example: {"type":"error","message":"no fill"} gives the reason "no fill", while a
            // missing type gives "Unknown response type from server: ".
            onAdFailed("error".equals(type) ? answer.optString("message") : "Unknown response type from server: " + type);
        }
    }

    /** Shows the server's own HTML ad. */
    public abstract void showHtml(String html);

    /** Loads the ad through the network's adapter, whose listener reports the ad's events. */
    public abstract void loadFromNetwork(AdNetworkAdapter adapter) throws Exception;

    /** The ad is ready; the app hears it once per load. */
    public void onAdLoaded() {
        // Repeated calls within one load notify the app once; only load clears adReceived.
        if (!adReceived) {
            adLoaded = adReceived = true;
            clientAdListener.onReceivedAd(this);
        }
    }

    public void onAdFailed(String reason) {
        // No flag changes here, so adLoaded keeps its value from any earlier success.
        AdClientLog.d("AdClientSDK", "Failed to receive ad: " + reason);
        clientAdListener.onFailedToReceiveAd(this);
    }

    public void onAdClosed() {
        // The click detector hears the close before the app's listeners do.
        touchClickDetector.onCloseFired();
        clientAdListener.onClosedAd(this);
    }

    /** The SDK settings that the view's requests and click inference follow. */
    public static class AdController {
        /**
         * Each controller holds its own Configuration instance.
         */
        public final Configuration configuration = new Configuration();

        public Configuration getConfiguration() {
            return configuration;
        }
    }

    /** The user agent the SDK's requests send, the system's own. */
    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /**
     * Lifecycle hooks that do nothing here; subclasses override them.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    /** A network's banner kept for this view's next load, by the wrapper's class. */
    private final Map<Class<?>, BannerWrapper> viewWrapperPool = new HashMap<>();

    public <T extends BannerWrapper> T getViewWrapperFromPool(Class<T> type) {
        // Returns null when nothing is pooled under that class. A wrapper stored under a class it
        // is not an instance of makes the cast throw ClassCastException.
        return type.cast(viewWrapperPool.get(type));
    }

    public void putViewWrapperToPool(Class<?> type, BannerWrapper wrapper) {
        // One wrapper per class: putting again replaces the earlier wrapper.
        viewWrapperPool.put(type, wrapper);
    }
}
