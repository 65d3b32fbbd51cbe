/*
 * Tests the app against Facebook, AppLovin, Flurry and AdMob. Each network's answers are read from
 * stubs/adserver/<network>.json and served by a local AdServer, and a local CatalogServer is also
 * running. reached() covers the app list's native ad, a banner fed the same native answer through
 * onAnswer, and, where the network has them, the interstitial on start. It leaves answers and
 * activity set for the rest of the test. The tests then turn on a static noFill flag, reset after
 * each test, and check the native failure path.
 */
package ralnoro.aajkamausamjane;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAdService;
import com.facebook.ads.AdSettings;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.MobileAds;
import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientInterstitial;
import com.nordenor.android.sdk.view.AdClientView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;

import adserver.AdServer;
import catalog.CatalogServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ralnoro.aajkamausamjane.AppRun.await;

/** Facebook, AppLovin, Flurry and AdMob, each reached from the ad server's answer (its data file in stubs/adserver). */
@RunWith(RobolectricTestRunner.class)
public class FourNetworksTest {
    private CatalogServer catalog;
    private AdServer adServer;
    /**
     * Kept so networkAnswer and the AppLovin test can reuse or extend the file's answers.
     */
    private JSONObject answers;
    /**
     * The app list started by reached(), used afterwards by the Flurry and AdMob tests.
     */
    private SecondStartActivity activity;

    @Before
    public void startServers() throws Exception {
        AppRun.grantPermissions();
        catalog = new CatalogServer();
        // Nothing is served until reached() loads a data file.
        adServer = new AdServer(new JSONObject());
    }

    @After
    public void stopServers() {
        catalog.stop();
        adServer.stop();
        AdSettings.noFill = false;
        AppLovinNativeAdService.noFill = false;
        FlurryAgent.noFill = false;
        MobileAds.noFill = false;
    }

    /**
     * With the network's data file, the app list shows the network's native ad (its impression, if
     * the core counts it, and a tap reach the ad server), a banner loads from the same answer, and,
     * if the network offers interstitials, start shows its interstitial, closed when it closes.
     */
    private void reached(String network, String title, int clickable, boolean nativeImpression, boolean interstitials) throws Exception {
        // The path is relative to the working directory, and the file is read as UTF-8.
        answers = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adserver/" + network + ".json")), "UTF-8"));
        adServer.setData(answers);
        activity = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.ln_ad_container);
        await(() -> container.getChildCount() == 1);
        View ad = container.getChildAt(0);
        assertEquals(title, ((TextView) ad.findViewById(R.id.ad_title)).getText().toString());
        // Some networks (AdMob, as called below) report no native impression to the ad server, so
        // the check is optional.
        if (nativeImpression) {
            await(() -> adServer.beacons.contains("/beacon/impression?n=" + network));
        }
        (clickable == 0 ? ad : ad.findViewById(clickable)).performClick();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Beacons carry n=<network>, matching the names the data files use.
        await(() -> adServer.beacons.contains("/beacon/click?n=" + network));

        // the same answer for a banner
        AdClientView banner = new AdClientView(activity);
        // Only ADTYPE is set. onAnswer hands the answer over directly, so no placement or server
        // is involved.
        banner.setConfiguration(new HashMap<>(Collections.singletonMap(ParamsType.ADTYPE, "BANNER_320X50")));
        banner.onAnswer(networkAnswer(), "");
        // Loaded alone is not enough: the network's view must also be in the banner.
        await(() -> banner.adLoaded && banner.getChildCount() == 1);
        if (!interstitials) {
            return;
        }

        AdClientInterstitial interstitial = SecondStartActivity.getInterstitial(activity);
        await(interstitial::isAdLoaded);
        boolean[] closed = new boolean[1];
        // Attached after the load, so only the close callback matters here.
        interstitial.addClientAdListener(new ClientAdListener() {
            public void onReceivedAd(AbstractAdClientView view) {
            }

            public void onFailedToReceiveAd(AbstractAdClientView view) {
            }

            public void onLoadingAd(AbstractAdClientView view, String url) {
            }

            public void onClickedAd(AbstractAdClientView view) {
            }

            public void onClosedAd(AbstractAdClientView view) {
                closed[0] = true;
            }
        });
        activity.findViewById(R.id.start).performClick();
        // The interstitial's own impression beacon is tagged "-int".
        await(() -> adServer.beacons.contains("/beacon/impression?n=" + network + "-int"));
        await(() -> closed[0]);
    }

    private JSONObject networkAnswer() throws Exception {
        // The native answer for the app-list placement from the file. It throws JSONException if
        // either key is missing.
        return answers.getJSONObject("native-app-list").getJSONObject("NATIVE_AD");
    }


    @Test
    public void facebook() throws Exception {
        reached("facebook", "Facebook ad p1", R.id.action_btn, true, true);
        AdSettings.noFill = true;
        AppRun.assertNativeAdFails();
    }

    @Test
    public void appLovin() throws Exception {
        reached("applovin", "AppLovin ad k1", R.id.action_btn, true, false);
        // AppLovin also sends its own impression beacon, besides the shared one.
        assertTrue(adServer.beacons.contains("/beacon/applovin?event=impression"));
        // an interstitial answer naming AppLovin fails through the base, and start goes on to MainActivity
        adServer.setData(answers.put("interstitial-app-list", new JSONObject().put("INTERSTITIAL", networkAnswer())));
        SecondStartActivity.getInterstitial(activity).load();
        // The failure shows up as a logged throwable whose message names the network.
        await(() -> ShadowLog.getLogsForTag("AdClientSDK").stream().anyMatch(log -> log.throwable != null && log.throwable.getMessage().equals("APPLOVIN offers no interstitials")));
        activity.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        AppLovinNativeAdService.noFill = true;
        AppRun.assertNativeAdFails();
    }

    @Test
    public void flurry() throws Exception {
        reached("flurry", "Flurry ad s1", 0, true, true);
        // the app list goes, its Flurry ads end the session; a banner made on MainActivity after it loads
        activity.onDestroy();
        assertFalse(FlurryAgent.isSessionActive());
        // A banner on a new MainActivity must still load after that session ended.
        AdClientView banner = new AdClientView(Robolectric.buildActivity(MainActivity.class).setup().get());
        banner.setConfiguration(new HashMap<>(Collections.singletonMap(ParamsType.ADTYPE, "BANNER_320X50")));
        banner.onAnswer(networkAnswer(), "");
        await(() -> banner.adLoaded && banner.getChildCount() == 1);
        FlurryAgent.noFill = true;
        AppRun.assertNativeAdFails();
    }

    @Test
    public void adMob() throws Exception {
        reached("admob", "AdMob ad u1", R.id.action_btn, false, true);
        AdClientInterstitial rewarded = new AdClientInterstitial(activity);
        rewarded.setConfiguration(new HashMap<>(Collections.singletonMap(ParamsType.ADTYPE, "INTERSTITIAL")));
        rewarded.setRewarded(true);
        // A rewarded interstitial fed the native answer directly.
        rewarded.onAnswer(networkAnswer(), "");
        await(rewarded::isAdLoaded);
        rewarded.show();
        // After showing, the ad is used up and the reward appears in the SDK log.
        await(() -> !rewarded.isAdLoaded() && ShadowLog.getLogsForTag("AdClientSDK").stream().anyMatch(log -> log.msg.equals("AD_MOB: reward earned")));
        MobileAds.noFill = true;
        AppRun.assertNativeAdFails();
    }
}
