/*
 * Tests the app against MoPub, myTarget, Pubnative, StartApp and Appnext. Each network's answer is
 * written into data, the JSONObject the AdServer was built with, so the tests depend on the server
 * reading that same object when asked. Static flags on the network classes (noFill, empty, noAd)
 * make them fail and are reset after every test. appShowsNetworkAds drives the app list and its
 * interstitial; load drives an SDK view directly and waits for its first callback;
 * AppRun.assertNativeAdFails checks the native failure path once a flag is set.
 */
package ralnoro.aajkamausamjane;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appnext.nativeads.NativeAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.MoPubNative;
import com.my.target.ads.InterstitialAd;
import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientInterstitial;
import com.nordenor.android.sdk.view.AdClientView;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;

import net.pubnative.sdk.core.request.PNRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adserver.AdServer;
import catalog.CatalogServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ralnoro.aajkamausamjane.AppRun.await;

/** MoPub, myTarget, Pubnative, StartApp and Appnext, each reached from the ad server's answer. */
@RunWith(RobolectricTestRunner.class)
public class FiveNetworksTest {
    private CatalogServer catalog;
    private AdServer adServer;
    private final List<String> heard = new ArrayList<>();
    /**
     * Starts empty; answer() adds placements to it during a test.
     */
    private final JSONObject data = new JSONObject();

    @Before
    public void startServers() throws Exception {
        // Permissions are granted before anything is built.
        AppRun.grantPermissions();
        catalog = new CatalogServer();
        adServer = new AdServer(data);
    }

    @After
    public void stopServers() {
        catalog.stop();
        adServer.stop();
        // Chained assignment sets every one of these static failure flags back to false so they do
        // not leak into the next test.
        MoPubNative.noFill = PNRequest.noFill = StartAppNativeAd.noFill = StartAppNativeAd.empty = NativeAd.noFill = false;
        MoPubInterstitial.noFill = InterstitialAd.noAd = false;
    }

    private void answer(String placement, String type, String network, String parameters, String kind) throws Exception {
        // Stores an appNetwork answer under placement and then type. The parameters text is
        // inserted as-is, so it must be a valid JSON object. Both beacon URLs end in t=kind; for
        // example kind "BANNER_320X50" gives "/beacon/impression?t=BANNER_320X50", which the
        // Pubnative test counts.
        data.put(placement, new JSONObject().put(type, new JSONObject("{'type': 'appNetwork', 'network': '" + network + "', 'parameters': "
                + parameters + ", 'beacons': [{'type': 'impression', 'url': 'https://appservestar.com/beacon/impression?t=" + kind
                + "'}, {'type': 'click', 'url': 'https://appservestar.com/beacon/click?t=" + kind + "'}]}")));
    }

    /**
     * The app, started with the network answering both placements, shows the network's native ad
     * in the app list (its impression and a tap reach the ad server) and, if the network has one,
     * its interstitial on start.
     */
    private void appShowsNetworkAds(String network, String parameters, String title, int clickable, boolean interstitial) throws Exception {
        answer("native-app-list", "NATIVE_AD", network, parameters, "native");
        if (interstitial) {
            answer("interstitial-app-list", "INTERSTITIAL", network, parameters, "interstitial");
        }
        SecondStartActivity activity = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.ln_ad_container);
        // The native ad view is added to the container only after the network answers.
        await(() -> container.getChildCount() == 1);
        View ad = container.getChildAt(0);
        assertEquals(title, ((TextView) ad.findViewById(R.id.ad_title)).getText().toString());
        // The impression must reach the server before the tap, so the two beacons are checked
        // separately.
        await(() -> adServer.beacons.contains("/beacon/impression?t=native"));
        (clickable == 0 ? ad : ad.findViewById(clickable)).performClick();
        // A tap on the ad (or on its action button) is expected to start an activity.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await(() -> adServer.beacons.contains("/beacon/click?t=native"));
        if (interstitial) {
            // Start is pressed only after the interstitial has loaded, as in the SDK tests; only
            // then does the impression beacon with t=interstitial follow.
            await(SecondStartActivity.getInterstitial(activity)::isAdLoaded);
            activity.findViewById(R.id.start).performClick();
            await(() -> adServer.beacons.contains("/beacon/impression?t=interstitial"));
        }
    }


    /** Loads a banner, an interstitial or a rewarded ad of the network through the SDK's views. */
    private <T extends AbstractAdClientView> T load(T view, String type, String network, String parameters) throws Exception {
        // Every direct load uses the key "placement", so a later answer replaces the earlier one
        // for the same type.
        answer("placement", type, network, parameters, type);
        view.setConfiguration(AppRun.adConfiguration("placement", type));
        view.addClientAdListener(new ClientAdListener() {
            public void onReceivedAd(AbstractAdClientView view) { heard.add("received"); }
            public void onFailedToReceiveAd(AbstractAdClientView view) { heard.add("failed"); }
            public void onLoadingAd(AbstractAdClientView view, String url) { }
            public void onClickedAd(AbstractAdClientView view) { heard.add("clicked"); }
            public void onClosedAd(AbstractAdClientView view) { heard.add("closed"); }
        });
        // Waits for any new callback, success or failure, so it returns as soon as the first one
        // arrives.
        int heardBefore = heard.size();
        view.load();
        await(() -> heard.size() > heardBefore);
        return view;
    }

    /**
     * A fresh MainActivity on each call.
     */
    private static android.app.Activity activity() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void moPub() throws Exception {
        appShowsNetworkAds("MO_PUB", "{'AD_UNIT_ID': 'u1'}", "MoPub ad u1", R.id.action_btn, true);
        MoPubNative.noFill = true;
        // The native ad fails once noFill is set. The app-list run above attached no listener to
        // heard, so heard is still empty.
        AppRun.assertNativeAdFails();
        AdClientInterstitial rewarded = new AdClientInterstitial(activity());
        rewarded.setRewarded(true);
        load(rewarded, "INTERSTITIAL", "MO_PUB", "{'AD_UNIT_ID': 'u2'}");
        rewarded.show();
        await(() -> heard.contains("closed"));
        // Showing the rewarded interstitial gives exactly one received and one closed.
        assertEquals("[received, closed]", heard.toString());
    }

    @Test
    public void myTarget() throws Exception {
        appShowsNetworkAds("MY_TARGET", "{'SLOT_ID': 7}", "myTarget ad 7", R.id.action_btn, true);
        // noAd affects only the interstitial, so the interstitial load fails while the banner
        // after it still succeeds, giving [failed, received].
        InterstitialAd.noAd = true;
        load(new AdClientInterstitial(activity()), "INTERSTITIAL", "MY_TARGET", "{'SLOT_ID': 7}");
        AdClientView banner = load(new AdClientView(activity()), "BANNER_320X50", "MY_TARGET", "{'SLOT_ID': 8}");
        assertEquals("[failed, received]", heard.toString());
        // The banner text sits two levels down: inside the network's view, which is the banner's
        // first child.
        assertEquals("myTarget banner 8", ((TextView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0)).getText());
    }

    @Test
    public void pubnative() throws Exception {
        // clickable 0 means the whole ad view is tapped. Pubnative offers no interstitial here, so
        // none is expected on start.
        appShowsNetworkAds("PUBNATIVE_SDK", "{'APPLICATION_ID': 't1', 'PLACEMENT_NAME': 'p1'}", "Pubnative ad p1", 0, false);
        PNRequest.noFill = true;
        AppRun.assertNativeAdFails();
        android.app.Activity main = activity();
        AdClientView banner = new AdClientView(main);
        // The banner becomes the activity's content before loading, and the impression is then
        // checked below.
        main.setContentView(banner);
        load(banner, "BANNER_320X50", "PUBNATIVE_SDK", "{'APPLICATION_ID': 't1', 'PLACEMENT_NAME': 'p2'}");
        assertEquals("[received]", heard.toString());
        await(() -> adServer.beacons.contains("/beacon/impression?t=BANNER_320X50"));
        // Exactly one impression for the banner: a second one would fail here.
        assertEquals(1, Collections.frequency(adServer.beacons, "/beacon/impression?t=BANNER_320X50"));
    }

    @Test
    public void startApp() throws Exception {
        appShowsNetworkAds("START_APP", "{'APPLICATION_ID': '2001'}", "StartApp ad 1", R.id.action_btn, true);
        StartAppNativeAd.noFill = true;
        AppRun.assertNativeAdFails();
        // an ad received with no native ads in it is no ad
        StartAppNativeAd.noFill = false;
        StartAppNativeAd.empty = true;
        // An answer with no native ads in it must end in the same failure callback as no fill.
        AppRun.assertNativeAdFails();
        load(new AdClientView(activity()), "BANNER_320X50", "START_APP", "{'APPLICATION_ID': '2001'}");
        assertEquals("[received]", heard.toString());
    }

    @Test
    public void appnext() throws Exception {
        // Appnext has only the native path here; there is no interstitial and no direct view load.
        appShowsNetworkAds("APPNEXT", "{'PLACEMENT_ID': 'a1'}", "Appnext ad a1", R.id.action_btn, false);
        NativeAd.noFill = true;
        AppRun.assertNativeAdFails();
    }
}
