/*
 * Runs end-to-end ad flows for several networks. An AdServer is started from a per-network JSON
 * answer file. Either the app's SecondStartActivity or a bare Activity then loads an
 * AdClientInterstitial or an AdClientView, and the shared listener records each callback as a word
 * in heard. Static failure switches on each network's SDK class make the next load fail. stop
 * resets every switch and stops the server after each test, so one test's state does not carry
 * into the next. The helpers wait with AppRun.await on conditions over heard and the server's
 * beacons.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientInterstitial;
import com.nordenor.android.sdk.view.AdClientView;
import com.smaato.soma.AdSettings;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;
import io.presage.Presage;
import ralnoro.aajkamausamjane.AppRun;
import ralnoro.aajkamausamjane.R;
import ralnoro.aajkamausamjane.SecondStartActivity;

import static org.junit.Assert.*;

/** Unity Ads, Chartboost, Tapjoy, Ogury and Smaato: each network's ads, from its data file's answer through the core, the adapter and the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenNetworksTest {
    /**
     * Holds callback names in arrival order. The helpers compare its toString and clear it between
     * steps, and onLoadingAd adds nothing, so only outcomes are recorded.
     */
    final List<String> heard = new ArrayList<>();
    final ClientAdListener listener = new ClientAdListener() {
        public void onReceivedAd(AbstractAdClientView view) { heard.add("received"); }
        public void onFailedToReceiveAd(AbstractAdClientView view) { heard.add("failed"); }
        public void onLoadingAd(AbstractAdClientView view, String url) { }
        public void onClickedAd(AbstractAdClientView view) { heard.add("clicked"); }
        public void onClosedAd(AbstractAdClientView view) { heard.add("closed"); }
        public void onRewardedAd(AbstractAdClientView view) { heard.add("rewarded"); }
    };
    /**
     * Set by each test and stopped in stop, which skips it when a test failed before creating it.
     */
    AdServer server;
    String network;

    @After
    public void stop() {
        if (server != null) server.stop();
        UnityAds.failure = null;
        // finish returns to COMPLETED, the state every test relies on unless it sets ERROR itself.
        UnityAds.finish = UnityAds.FinishState.COMPLETED;
        Chartboost.failure = false;
        Tapjoy.failure = null;
        Presage.failure = false;
        AdSettings.failure = false;
    }

    /** The app starts with the network's data file; start shows its interstitial, counted and closed. */
    void startAppAndShow(String network) throws Exception {
        this.network = network;
        // The answer file is read from stubs/adserver/ relative to the working directory and
        // decoded as UTF-8.
        server = new AdServer(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adserver/" + network + ".json")), "UTF-8")));
        // setup drives the activity through create, start and resume before its interstitial is
        // taken and the listener attached.
        SecondStartActivity activity = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        AdClientInterstitial ad = SecondStartActivity.getInterstitial(activity);
        ad.addClientAdListener(listener);
        // Pressing start is only meaningful once the interstitial has loaded.
        AppRun.await(ad::isAdLoaded);
        activity.findViewById(R.id.start).performClick();
        // The step is done only when the ad has closed and the server has logged this network's
        // impression beacon. The callbacks heard on the way are then dropped so that later checks
        // start empty.
        AppRun.await(() -> heard.contains("closed") && server.beacons.contains("/beacon/impression?n=" + network));
        heard.clear();
    }

    /** Loads the placement's ad through AdClientView (banner types) or AdClientInterstitial. */
    AbstractAdClientView load(String key, String type, boolean rewarded) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Types starting with BANNER get an AdClientView and anything else gets an
        // AdClientInterstitial, which the rewarded cast below relies on.
        AdClientView ad = type.startsWith("BANNER") ? new AdClientView(activity) : new AdClientInterstitial(activity);
        ad.setConfiguration(AppRun.adConfiguration(key, type));
        ad.addClientAdListener(listener);
        if (rewarded) ((AdClientInterstitial) ad).setRewarded(true);
        ad.load();
        // Returns after the first callback of any kind, so callers then check whether it was
        // received or failed.
        AppRun.await(() -> !heard.isEmpty());
        return ad;
    }

    /** The placement's interstitial or rewarded ad loads, shows and closes; a rewarded one earns its reward. */
    void showAndClose(String key, boolean rewarded) throws Exception {
        AdClientInterstitial ad = (AdClientInterstitial) load(key, "INTERSTITIAL", rewarded);
        assertTrue(ad.isAdLoaded());
        ad.show();
        AppRun.await(() -> heard.contains("closed"));
        // A rewarded ad must report rewarded between received and closed, while a plain ad goes
        // straight from received to closed.
        assertEquals(rewarded ? "[received, rewarded, closed]" : "[received, closed]", heard.toString());
        heard.clear();
    }

    /** A stand-in told to fail reaches the app's failure callback. */
    void fails(String key, String type) throws Exception {
        load(key, type, false);
        // Exactly one failure may be heard, with no received before it.
        assertEquals("[failed]", heard.toString());
    }

    @Test
    public void unityAds() throws Exception {
        startAppAndShow("unityads");
        showAndClose("rewarded-video", true);
        // an ad that ends with an error is closed all the same
        UnityAds.finish = UnityAds.FinishState.ERROR;
        showAndClose("interstitial-app-list", false);
        // A failure string makes the next load fail, and stop clears it afterwards.
        UnityAds.failure = "no fill";
        fails("interstitial-app-list", "INTERSTITIAL");
    }

    @Test
    public void chartboostRewarded() throws Exception {
        // The server is started directly, without launching the app, and only the rewarded
        // placement is exercised.
        server = new AdServer(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adserver/chartboost.json")), "UTF-8")));
        showAndClose("rewarded-video", true);
        Chartboost.failure = true;
        // With the switch on, the rewarded load must end in a failure callback and nothing else.
        load("rewarded-video", "INTERSTITIAL", true);
        assertEquals("[failed]", heard.toString());
    }

    @Test
    public void tapjoy() throws Exception {
        startAppAndShow("tapjoy");
        showAndClose("rewarded-video", true);
        Tapjoy.failure = "no content";
        fails("interstitial-app-list", "INTERSTITIAL");
    }

    @Test
    public void ogury() throws Exception {
        startAppAndShow("ogury");
        Presage.failure = true;
        fails("interstitial-app-list", "INTERSTITIAL");
    }

    /** Smaato's banner is sized in dp: 320 x 50 dp are 640 x 100 px on an xhdpi screen. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void smaato() throws Exception {
        startAppAndShow("smaato");
        showAndClose("video", false);
        AdClientView banner = (AdClientView) load("banner", "BANNER_320X50", false);
        // The banner's view comes from its bannerWrapper, and its layout params are checked rather
        // than any measured size.
        View bannerView = banner.bannerWrapper.getView();
        assertEquals(640, bannerView.getLayoutParams().width);
        assertEquals(100, bannerView.getLayoutParams().height);
        ((ViewGroup) bannerView).getChildAt(0).performClick();
        // Clicking the wrapper's first child counts as an ad click, heard right after received.
        assertEquals("[received, clicked]", heard.toString());
        heard.clear();
        // Turning the switch on after a successful banner shows that a later load of the same
        // placement fails.
        AdSettings.failure = true;
        fails("banner", "BANNER_320X50");
    }
}
