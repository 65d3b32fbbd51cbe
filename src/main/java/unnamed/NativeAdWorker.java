/*
 * Fetches the server's JSON description of one native ad on its own thread and routes the outcome
 * back to that ad. run builds the request URL, fetches and parses the response and stores the
 * parsed data on the ad. It then reports an error, reports a direct load, or hands an ad-network
 * label to handleAdSource. handleAdSource resolves the label to an AdNetwork, checks its API level
 * and continues through initAdNetwork and loadNativeAd. The ad is held in an AtomicReference that
 * cancelWork clears, and both notify methods check isAdAlive, so a cancelled or destroyed ad
 * receives no callbacks.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.nordenor.android.sdk.Configuration;
import com.nordenor.android.sdk.managers.httpfacade.HttpFacadeURLConnection;
import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.Util;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that executes in a separate Thread and performs web service communication for fetching
 * json data for native ad
 */
public class NativeAdWorker extends Thread {

    public String baseUrl;
    /**
     * Cleared by cancelWork; an empty reference or a destroyed ad makes isAdAlive false, which
     * stops further work and callbacks.
     */
    public AtomicReference<AdClientNativeAd> adRef = new AtomicReference<AdClientNativeAd>();
    public Context context;

    /**
     * Parsed response; initAdNetwork reads its event tracker when counting a successful request,
     * so run sets it before calling handleAdSource.
     */
    public NativeAdData result;

    public NativeAdWorker(Context context, AdClientNativeAd ad, String baseUrl) {
        this.context = context;
        adRef.set(ad);
        this.baseUrl = baseUrl;
    }

    /**
     * Interrupting sets the flag that run checks before and after the fetch, and clearing the ad
     * turns every later notify call into a no-op.
     */
    public void cancelWork() {
        this.interrupt();
        context = null;
        if (adRef.get() != null) {
            adRef.set(null);
        }
    }

    public final boolean isAdAlive() {
        // False once cancelWork has run or the ad reports itself destroyed.
        return adRef.get() != null && !adRef.get().isDestroyed();
    }

    @Override
    public void run() {
        String url = null;
        try {
            // Checked before any network work so a cancelled worker makes no request.
            if (isInterrupted() || !isAdAlive()) {
                return;
            }
            String connParams = Util.getConnectionParamsIfOnline(context);
            // A null result means no connection: the ad gets a warning-level error with
            // serverErrors set, and nothing is fetched.
            if (null == connParams) {
                notifyError(Log.WARN, "No network connection detected.", null, true);
                return;
            }

            url = buildRequestUrl(context, connParams);

            // Without INTERNET permission this yields null, which ends in the empty-response error
            // below.
            JSONObject jsonResponse = fetchResponse(context, url);

            // When test ads are on, the real response is replaced by a randomly chosen test
            // response after the request has already been made.
            if (TestAdProvider.shouldServeTestAd()) {
                String testAdResponse = TestAdProvider.pickRandomTestAd();
                jsonResponse = Util.testJSON(testAdResponse);
            }

            // Checked again because the ad may have been cancelled or destroyed while the fetch
            // was running.
            if (isInterrupted() || !isAdAlive()) {
                return;
            }

            if (null != jsonResponse) {
                // A DEBUG flag in the response switches SDK debug mode on; this code only turns it
                // on, never off.
                if (jsonResponse.optBoolean("DEBUG")) {
                    Configuration.setDebug(true);
                }

                NativeAdData adData = new NativeAdResponseParser(jsonResponse).parse();
                // Stored even if the ad is no longer alive, because initAdNetwork reads its event
                // tracker later.
                result = adData;
                if (isAdAlive()) {
                    adRef.get().setNativeAdData(adData);
                }

                // Error and unknown response types are counted as forwarded requests before the
                // error is reported. Native and appNetwork responses are not counted here; an
                // appNetwork response is counted as successful later, and only once its adapter is
                // created.
                if ("error".equals(adData.getResponseType())) {
                    //register forwarding request
                    AdRequestTracker.trackForwardedRequest(context, adRef.get().getParameters(), adData.getEventTracker()); //count only forwarding requests
                    notifyError(Log.ERROR, adData.getAdTitle(), null, true);
                } else if ("native".equals(adData.getResponseType())) {
                    notifyAdLoaded("Ad loaded successful", true);
                } else if ("appNetwork".equals(adData.getResponseType())) {
                    handleAdSource(adData.getLabel(), adData.getExtras());
                } else {
                    //register forwarding request
                    AdRequestTracker.trackForwardedRequest(context, adRef.get().getParameters(), adData.getEventTracker()); //count only forwarding requests
                    notifyError(Log.ERROR, "Unknown response type from server: " + adData.getResponseType(), null, true);
                }
            } else {
                notifyError(Log.DEBUG, "Empty response received from " + url, null, true);
            }
        } catch (Throwable e) {
            if (!isInterrupted() && isAdAlive()) {
                notifyError(Log.ERROR, "Cannot perform get request to " + url, e, true);
            } else {
                AdClientLog.d("AdClientSDK", "NativeAdWorker interrupted", e);
            }
        }
    }

    public final JSONObject fetchResponse(Context context, String url) throws IOException {
        // Returns null instead of throwing when INTERNET permission is missing.
        if (!Util.isPermissionsGranted(context, Manifest.permission.INTERNET)) {
            return null;
        }

        String responseStr = null;
        // A null context, as after cancelWork, leaves responseStr null and skips the request.
        if (null != context) {
            Context appContext = context.getApplicationContext();
            responseStr = HttpFacadeURLConnection.execute(appContext, url, 0, 0);
        }

        JSONObject jsonResponse = Util.testJSON(responseStr);

        AdClientLog.d("AdClientSDK", "Response: " + responseStr);
        return jsonResponse;
    }

    public final String buildRequestUrl(Context context, String connParams) {
        if (context == null) return null;
        // Connection parameters are joined to baseUrl with an ampersand, and RequestUrlParams
        // appends more parameters to the same builder.
        StringBuilder sb = new StringBuilder(baseUrl).append("&").append(connParams);
        RequestUrlParams.append(context, sb);
        return sb.toString();
    }
    /**
     * Handle data from web service and after getting ad source invoke all needed methods for
     * displaying ad from particular ad network.
     *
     * @param adSource String defining appropriate ad source
     */
    public final void handleAdSource(String adSource, JSONObject networkParams) {
        AdNetwork adSubNetwork = null;
        try {
            // Enum.valueOf throws IllegalArgumentException for an unknown label and
            // NullPointerException for a null one; only a non-null unknown label ends processing
            // here with an error.
            adSubNetwork = Enum.valueOf(AdNetwork.class, adSource);
            if (isAdAlive()) {
                adRef.get().setAdNetwork(adSubNetwork);
            }
        } catch (Exception e) {
            if (null != adSource) {
                String msg = "Unknown Ad Source: " + adSource;
                AdClientLog.w("AdClientSDK", msg, null);
                notifyError(Log.ERROR, msg, null, false);
                return;
            } else {
                // With a null label the exception is only logged, adSubNetwork stays null, and the
                // relayed-content error below is reported.
                AdClientLog.e("AdClientSDK", e.getMessage(), e);
            }
        }
        try {
            if (null != adSubNetwork) {
                //it comes from mobile advertising network
                AdClientLog.d("AdClientSDK", "Response from mobile advertising network");
                // Networks that need a newer Android version than the device has are excluded with
                // an error; for example, a requirement of 21 on SDK_INT 19 is rejected.
                if (adSubNetwork.getRequiredApiLevel() > Build.VERSION.SDK_INT) {
                    String msg = "Required API level for " + adSubNetwork.name()
                            + " is " + adSubNetwork.getRequiredApiLevel()
                            + " found " + Build.VERSION.SDK_INT + ".Excluding Ad Source...";
                    AdClientLog.w("AdClientSDK", msg, null);
                    notifyError(Log.ERROR, msg, null, false);
                } else {
                    // Ad network with API level requirement
                    try {
                        // Exceptions rethrown by initAdNetwork are caught here and reported with
                        // serverErrors false, like the other adapter-side errors in this method.
                        initAdNetwork(adSubNetwork, networkParams);
                    } catch (Throwable e) {
                        AdClientLog.e("AdClientSDK", e.getMessage(), e);

                        notifyError(Log.ERROR, "Error while init network " + adSource, e, false);
                    }
                }
            } else {
                notifyError(Log.ERROR, "Error while displaying new ad with relayed content.", null, false);
            }
        } catch (Throwable e) {
            notifyError(Log.ERROR, "Error while processing server response", e, false);
        }//end try - catch block
    }

    /**
     * Obtains the network support and loads the native ad through it.
     *
     * @param network  ad network with API level requirement
     * @param networkParams network parameters from the server response
     */
    public final void initAdNetwork(AdNetwork network, JSONObject networkParams) throws JSONException {
        // If the worker is cancelled or the ad destroyed, nothing is created and no error is
        // reported.
        if (!isInterrupted() && isAdAlive()) {
            try {
                AdNetworkAdapter support = network.createSupport(networkParams);
                if (support != null) {
                    // The request counts as successful once an adapter exists, before the native
                    // ad has actually loaded.
                    AdRequestTracker.trackSuccessfulRequest(context, adRef.get().getParameters(), result.getEventTracker()); // counting only on success
                    loadNativeAd(support);
                } else {
                    String message = "Error while preparing provided view, support adnetwork == null.";
                    AdClientLog.e("AdClientSDK", message, null);
                    notifyError(Log.ERROR, message, null, false);
                }
            } catch (Exception e) {
                AdClientLog.e("AdClientSDK", "Exception obtaining ad network support", e);
                // Logged and rethrown so that handleAdSource reports it as an init error.
                throw e;
            }
        }
    }

    /**
     * Initializes and loads the native ad through the given network support.
     *
     * @param support adnetwork support instance
     */
    public final void loadNativeAd(AdNetworkAdapter support) {

        try {
            AbstractNativeAdAdapter nativeAd = support.getProvidedNativeAd(context, adRef.get());
            // An adapter without its required views is reported as an error and never attached to
            // the ad.
            if (!nativeAd.isRequiredViewsPresent()) {
                String message = "Error while preparing native ad. Required views not present.";
                AdClientLog.d("AdClientSDK", message);
                notifyError(Log.ERROR, message, null, false);
            } else {

                // Returns silently if the ad was cancelled while the adapter was being built.
                if (!isAdAlive()) return;

                // Attached before load starts, so the ad keeps the adapter even if loading then
                // fails.
                adRef.get().setNativeAdAdapter(nativeAd);
                try {
                    // INTERNET permission is checked again here, and its absence is reported with
                    // serverErrors true, unlike the other errors in this method.
                    if (Util.isPermissionsGranted(context, Manifest.permission.INTERNET)) {
                        nativeAd.load(context);
                    } else {
                        AdClientLog.d("AdClientSDK", "INTERNET permission disabled");
                        notifyError(Log.ERROR, "INTERNET permission disabled", null, true);
                    }
                } catch (NoClassDefFoundError e) {
                    String message = "Not found required library class for displaying ad response: check your libraries configuration and their respective versions.";
                    notifyError(Log.ERROR, message, e, false);
                } catch (Throwable error) {
                    AdClientLog.e("AdClientSDK", "Error while preparing native ad.", error);
                    notifyError(Log.ERROR, "Error while preparing native ad.", error, false);
                }
            }//end ~if else
        } catch (NoClassDefFoundError e) {
            String message = "Not found required library class for displaying ad response: check your libraries configuration and their respective versions.";
            notifyError(Log.ERROR, message, e, false);
        } catch (Throwable e) {
            AdClientLog.e("AdClientSDK", "Error while preparing native ad.", e);
            notifyError(Log.ERROR, "Error while preparing native ad.", e, false);
        }
    }

    /**
     * Both notify methods forward only while the ad is alive, so anything reported after
     * cancelWork or destruction is dropped.
     */
    public final void notifyAdLoaded(String description, boolean success) {
        if (isAdAlive()) {
            adRef.get().notifyLoaded(context, description, success);
        }
    }

    public final void notifyError(int level, String description, Throwable t, boolean serverErrors) {
        if (isAdAlive()) {
            adRef.get().notifyError(context, level, description, t, serverErrors);
        }
    }
}
