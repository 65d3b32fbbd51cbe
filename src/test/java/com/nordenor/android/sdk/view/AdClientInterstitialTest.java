package com.nordenor.android.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adserver.AdServer;
import ralnoro.aajkamausamjane.MainActivity;
import ralnoro.aajkamausamjane.R;
import ralnoro.aajkamausamjane.SecondStartActivity;
import unnamed.AdNetwork;
import unnamed.AdNetworkAdapter;
import unnamed.BannerWrapper;
import unnamed.InterstitialWrapper;
import unnamed.ProvidedRewardedAd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app list's interstitial, and interstitials, rewarded ads and banners of a network. */
@RunWith(RobolectricTestRunner.class)
public class AdClientInterstitialTest {
    final List<String> heard = new ArrayList<>();
    final ClientAdListener listener = new ClientAdListener() {
        public void onReceivedAd(AbstractAdClientView view) { heard.add("received"); }
        public void onFailedToReceiveAd(AbstractAdClientView view) { heard.add("failed"); }
        public void onLoadingAd(AbstractAdClientView view, String url) { heard.add("loading"); }
        public void onClickedAd(AbstractAdClientView view) { heard.add("clicked"); }
        public void onClosedAd(AbstractAdClientView view) { heard.add("closed"); }
    };
    AdServer server;

    @Before
    public void startServer() throws Exception {
        server = new AdServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    boolean asked() {
        return server.requests.stream().anyMatch(r -> r.startsWith("/ads?key=interstitial-app-list&type=INTERSTITIAL&") && r.contains("&param=1234&"));
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The app list loads its interstitial from the ad server with the app's settings; start shows it running; its click and close reach the listener. */
    @Test
    public void appListInterstitialShowsOnStart() throws Exception {
        ActivityController<SecondStartActivity> app = Robolectric.buildActivity(SecondStartActivity.class).setup();
        SecondStartActivity activity = app.get();
        AdClientInterstitial ad = SecondStartActivity.getInterstitial(activity);
        ad.addClientAdListener(listener);
        await(ad::isAdLoaded);
        assertTrue(asked());
        assertEquals(Color.BLUE, ((ColorDrawable) ad.getBackground()).getColor());
        activity.findViewById(R.id.start).performClick();
        app.pause();
        Intent shown = next();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AdClientInterstitial.InterstitialActivity.class, shown).setup().get();
        assertSame(ad, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(ad.getWebView().isShown());
        assertTrue(ad.session.adState.getBoolean("active"));
        ad.bridge.open("appservestar.com/landing/monsoon");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://appservestar.com/landing/monsoon", next().getDataString());
        ad.getCloseButton().performClick();
        assertTrue(screen.isFinishing());
        heard.remove("received");
        assertEquals("[clicked, closed]", heard.toString());
    }

    /** A failing load reaches the failure path (onFailedToReceiveAd), and start still opens the app without an ad. */
    @Test
    public void failedLoadReachesListenerAndAppGoesOn() throws Exception {
        server.setData(new JSONObject("{'interstitial-app-list': {INTERSTITIAL: {type: 'error', message: 'no fill'}}}"));
        SecondStartActivity activity = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        await(() -> asked());
        await(() -> ShadowLog.getLogsForTag("AdClientSDK").stream().anyMatch(log -> log.msg.equals("Failed to receive ad: no fill")));
        assertFalse(SecondStartActivity.getInterstitial(activity).isAdLoaded());
        activity.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
    }

    AdClientInterstitial configured(Activity activity, AdType type) {
        AdClientInterstitial ad = new AdClientInterstitial(activity);
        Map<ParamsType, Object> configuration = new HashMap<>();
        configuration.put(ParamsType.ADTYPE, type.toString());
        ad.setConfiguration(configuration);
        ad.addClientAdListener(listener);
        return ad;
    }

    /** A network whose interstitial and rewarded ad load at once and, when shown, are clicked and closed. */
    static class Network extends AdNetworkAdapter {
        final AbstractAdListener events = new AbstractAdListener(AdNetwork.UNITY_ADS) { };
        final List<String> shown = new ArrayList<>();

        Network() {
            super(AdNetwork.UNITY_ADS);
        }

        @Override
        public InterstitialWrapper getProvidedInterstitial(Context context, final AbstractAdClientView view) {
            events.onLoadedAd(view, true);
            return new InterstitialWrapper("interstitial") {
                public void showAd() {
                    shown.add((String) interstitial);
                    events.onReceivedAd(view);
                    events.onClosedAd(view);
                }
            };
        }

        @Override
        public ProvidedRewardedAd getProvidedRewarded(Context context, final AbstractAdClientView view) {
            events.onLoadedAd(view, true);
            return new ProvidedRewardedAd("rewarded") {
                public void showAd() {
                    shown.add((String) interstitial);
                    events.onRewardedAd(view);
                    events.onClosedAd(view);
                }
            };
        }
    }

    /** A network's interstitial, and its rewarded ad, load and show through the interstitial. */
    @Test
    public void networkInterstitialAndRewarded() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Network network = new Network();
        AdClientInterstitial interstitial = configured(activity, AdType.INTERSTITIAL);
        interstitial.loadFromNetwork(network);
        assertTrue(interstitial.isAdLoaded());
        interstitial.show();
        AdClientInterstitial rewarded = configured(activity, AdType.INTERSTITIAL);
        rewarded.setRewarded(true);
        rewarded.loadFromNetwork(network);
        rewarded.show();
        assertEquals("[interstitial, rewarded]", network.shown.toString());
        assertEquals("[received, closed, received, closed]", heard.toString());
        assertFalse(interstitial.isAdLoaded());
    }

    /** A network's banner view shows in the banner; a network without banners fails the load. */
    @Test
    public void networkBanner() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View networkView = new View(activity);
        AdClientView banner = new AdClientView(activity);
        banner.setConfiguration(new HashMap<>(Map.of(ParamsType.ADTYPE, "BANNER_320X50")));
        banner.addClientAdListener(listener);
        banner.loadFromNetwork(new AdNetworkAdapter(AdNetwork.START_APP) {
            @Override
            public BannerWrapper getProvidedView(Context context, AdType adType, AbstractAdClientView view, boolean refreshable) {
                new AbstractAdListener(AdNetwork.START_APP) { }.onReceivedAd(view, true);
                return new BannerWrapper(networkView);
            }
        });
        assertSame(banner, networkView.getParent());
        banner.onAnswer(new JSONObject("{type: 'appNetwork', network: 'TAPJOY', parameters: {}}"), "");
        assertEquals("[received, failed]", heard.toString());
    }
}
