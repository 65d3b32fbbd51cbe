/*
 * Adapter that serves Mobvista interstitials, app walls, rewarded videos and native ads for the ad
 * client SDK, and rejects banners. The format named in the JSON config decides whether
 * getProvidedInterstitial builds an interstitial or an app wall. Interstitial, app wall and
 * rewarded requests first call init, which sets sdk and settings on a separate looper thread and
 * blocks until that is done. The app wall path then preloads and polls the SDK status once a
 * second through mHandler and runnable, reporting load or failure to the wall listener. Each
 * request stores context and adClientView, which openWall and the poller read later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import androidx.annotation.NonNull;

import com.nordenor.android.sdk.nativeads.AbstractNativeAdAdapter;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.mobvista.msdk.MobVistaConstans;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MVInterstitialHandler;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvWallHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MobvistaAdapter extends AdNetworkAdapter {
    /**
     * Static, so all adapter instances share one poll counter; resetTimer sets it back to 0.
     */
    public static volatile int time = 0;
    public final int checkBannerID = 1379;
    public String applicationId;
    public String adUnitId;
    public String apiKey;
    @NonNull
    public MobvistaAdFormat interstitialType = MobvistaAdFormat.INTERSTITIAL;

    /**
     * global configuration of sdk
     */
    public MobVistaSDK sdk;
    public int bannerID = 0;
    public Context context;
    /**
     * defaultColor
     */
    public int color = Color.WHITE;
    public Map<String, String> settings;
    public Handler mHandler;
    /**
     * Replaced on each app wall request; the poller reports to whichever listener is current when
     * it runs.
     */
    public MobvistaAppWallListener clientMobvistaAppWallListener;
    public AbstractAdClientView adClientView;
    /**
     * The looper of the thread that set the SDK up last; the next init quits it.
     */
    public static volatile Looper sdkLooper;
    /**
     * Polls once a second; after more than five tries without COMPLETED, that is about 6 s, it
     * reports a failure. The count starts again when a wait ends, so each app wall gets its tries.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time++;
            // Success is read from sdk.getStatus(), on the SDK object that init set up.
            if (sdk.getStatus() == MobVistaSDK.PLUGIN_LOAD_STATUS.COMPLETED) {
                resetTimer();
                clientMobvistaAppWallListener.onLoadedAd(adClientView, true);
            } else if (time > 5) {
                resetTimer();
                clientMobvistaAppWallListener.onFailedAd();
            } else {
                startTimer();
            }
        }
    };

    public MobvistaAdapter(AdNetwork adNetwork, JSONObject jsonObject) throws JSONException {
        super(adNetwork);
        applicationId = getAdNetworkParameter(jsonObject, AdNetworkParams.APPLICATION_ID);
        adUnitId = getAdNetworkParameter(jsonObject, AdNetworkParams.AD_UNIT_ID);
        apiKey = getAdNetworkParameter(jsonObject, AdNetworkParams.API_KEY);
        try {
            // valueOf throws for a null or unknown name. The exception is caught and logged, which
            // leaves the INTERSTITIAL default in place.
            interstitialType = MobvistaAdFormat.valueOf(getAdNetworkParameter(jsonObject, AdNetworkParams.INTERSTITIAL_TYPE));
        } catch (Exception e) {
            AdClientLog.d("AdClientSDK", "[Mobvista]: is native type");
        }
    }

    /**
     * Picks which builder getProvidedInterstitial uses.
     */
    public enum MobvistaAdFormat {
        INTERSTITIAL, APP_WALL;
    }

    /**
     * The SDK is set up on its own looper thread, which keeps running until the next init has set
     * the SDK up on a new one; the caller waits until init has run, so sdk and settings are set
     * when the method returns.
     */
    private void init(Context context) {
        // Count of one: the SDK thread releases it after setup, before it blocks in Looper.loop.
        final CountDownLatch initDone = new CountDownLatch(1);
        Thread sdkThread = new Thread() {
            @Override
            public void run() {
                // Gives the new thread a looper, which Looper.myLooper and Looper.loop below need.
                Looper.prepare();
                sdk = MobVistaSDKFactory.getMobVistaSDK();
                settings = sdk.getMVConfigurationMap(applicationId, apiKey);
                if (interstitialType == MobvistaAdFormat.APP_WALL) {
                    // Only the app wall configuration gets the host package name under
                    // applicationID.
                    settings.put("applicationID", context.getPackageName());
                }
                // Static SDK flags, set again on every init before sdk.init runs.
                MobVistaConstans.PRELOAD_RESULT_IN_SUBTHREAD = true;
                MobVistaConstans.INIT_UA_IN = true;
                sdk.init(settings, context);
                // Quitting the previous thread's looper lets that thread leave its loop and end.
                // quitSafely still handles messages that are already due.
                if (sdkLooper != null) {
                    sdkLooper.quitSafely();
                }
                sdkLooper = Looper.myLooper();
                // This must come before Looper.loop, which does not return until the looper is
                // quit; otherwise the caller would wait forever.
                initDone.countDown();

                Looper.loop();
            }
        };
        sdkThread.start();
        try {
            // An interrupt ends the wait early and is not passed on.
            initDone.await();
        } catch (InterruptedException e) {
        }
    }

    private InterstitialWrapper initAppWall(Context context, AbstractAdClientView abstractAdClientView) {
        init(context);
        bannerID = abstractAdClientView.getCurrentBannerId();
        // A title background value from the view's parameters replaces the white default, which
        // makes openWall apply it. The value must be an Integer for the cast.
        Object titleBackground = abstractAdClientView.getParamParser().getParams().get(ParamsType.TITLE_BACKGROUND_RES_ID);
        if (titleBackground != null) {
            color = (Integer) titleBackground;
        }
        // The no-argument Handler binds to the calling thread's looper, so that thread must have
        // one, and the poller runs on it.
        mHandler = new Handler();
        clientMobvistaAppWallListener = new MobvistaAppWallListener(abstractAdClientView);
        // loadHandler uses sdk, so it runs after init; the first poll follows one second later.
        loadHandler();
        startTimer();
        // showAd opens the wall and reports the outcome to the same listener the poller uses.
        return new InterstitialWrapper(clientMobvistaAppWallListener) {
            @Override
            public void showAd() {
                boolean opened = openWall();
                if (clientMobvistaAppWallListener != null) {
                    if (opened) {
                        clientMobvistaAppWallListener.onAdReceived();
                    } else {
                        clientMobvistaAppWallListener.onFailedToReceiveAd(abstractAdClientView, "Error displaying app wall");
                    }
                }
            }
        };
    }

    private InterstitialWrapper initInterstitial(Context context, AbstractAdClientView abstractAdClientView) {
        init(context);
        Map<String, Object> properties = new HashMap<>();
        // The settings are copied into an Object-valued map so that the integer layout_type and
        // the unit id can be added without touching settings.
        for (String key : settings.keySet()) {
            properties.put(key, settings.get(key));
        }
        properties.put("layout_type", 2);
        properties.put("unit_id", adUnitId);
        MobvistaInterstitialListener mobvistaInterstitialListener = new MobvistaInterstitialListener(abstractAdClientView);
        MVInterstitialHandler interstitialHandler = new MVInterstitialHandler(context, properties);
        interstitialHandler.setInterstitialListener(mobvistaInterstitialListener);
        // The handler preloads at once; the returned wrapper's showAd only calls show on it.
        interstitialHandler.preload();
        return new InterstitialWrapper(interstitialHandler) {
            @Override
            public void showAd() {
                if (interstitial != null) {
                    ((MVInterstitialHandler) interstitial).show();
                } else {
                    mobvistaInterstitialListener.onFailedToReceiveAd(abstractAdClientView, "Error displaying interstitial ad");
                }
            }
        };
    }

    private void loadHandler() {
        Map<String, Object> loadMap = new HashMap<>();
        loadMap.put("layout_type", 3);
        loadMap.put("unit_id", adUnitId);
        // Relies on sdk from init; initAppWall calls this only after init.
        sdk.preload(loadMap);
    }

    /**
     * Whether the wall opened.
     */
    private boolean openWall() {
        try {
            Map<String, Object> wallProperties = MvWallHandler.getWallProperties(adUnitId);
            // White is the default, so the colors are set only when the view supplied a title
            // background. The title and tab entries both get that same value.
            if (color != Color.WHITE) {
                wallProperties.put("wall_title_background_color", color);
                wallProperties.put("wall_tab_background_id", color);
            }
            // Uses the context stored by getProvidedInterstitial.
            MvWallHandler wallHandler = new MvWallHandler(wallProperties, context);
            wallHandler.startWall();
            return true;
        } catch (Exception e) {
            AdClientLog.e("AdClientSDK", "", e);
            return false;
        }
    }

    private void resetTimer() {
        time = 0;
        // Removing the queued runnable stops a pending poll on this handler from firing after a
        // result.
        mHandler.removeCallbacks(runnable);
    }

    private void startTimer() {
        // Posts runnable to run on mHandler's thread one second from now.
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    public InterstitialWrapper getProvidedInterstitial(Context context, AbstractAdClientView abstractAdClientView) throws Exception {
        // Stored for openWall and the poller, which read them after this call returns.
        this.context = context;
        this.adClientView = abstractAdClientView;
        switch (interstitialType) {
            case INTERSTITIAL: {
                return initInterstitial(context, abstractAdClientView);
            }
            case APP_WALL: {
                return initAppWall(context, abstractAdClientView);
            }
        }
        // No current constant reaches this line; a null interstitialType would throw
        // NullPointerException at the switch.
        return null;
    }

    @Override
    public AbstractNativeAdAdapter getProvidedNativeAd(@NonNull Context context, @NonNull AdClientNativeAd adClientNativeAd) throws Exception {
        // Native ads get their own object built from the ids; no init runs here.
        return new MobvistaNativeAd(context, adClientNativeAd, applicationId, apiKey, adUnitId);
    }

    @Override
    public ProvidedRewardedAd getProvidedRewarded(Context context, AbstractAdClientView abstractAdClientView) throws Exception {
        init(context);
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        MVRewardVideoHandler videoHandler = new MVRewardVideoHandler((Activity) context, adUnitId);
        MobvistaRewardVideoListener mobvistaRewardVideoListener = new MobvistaRewardVideoListener(abstractAdClientView);
        videoHandler.setRewardVideoListener(mobvistaRewardVideoListener);
        videoHandler.load();
        return new ProvidedRewardedAd(mobvistaRewardVideoListener) {
            @Override
            public void destroy() {
                if (videoHandler != null) {
                    videoHandler.clearVideoCache();
                }
            }

            @Override
            public void showAd() {
                // Showing waits for isReady; until then the listener gets a failure instead.
                if (videoHandler != null && videoHandler.isReady()) {
                    videoHandler.show(adUnitId);
                } else {
                    mobvistaRewardVideoListener.onFailedToReceiveAd(abstractAdClientView, "Error displaying rewarded ad");
                }
            }
        };
    }

    @Override
    public BannerWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView abstractAdClientView, boolean refreshable) {
        // This adapter offers no banners; every call throws.
        throw new UnsupportedOperationException();
    }
}
