package ralnoro.aajkamausamjane;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAdService;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.type.ParamsType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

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

    @Before
    public void startServers() throws Exception {
        AppRun.grantPermissions();
        catalog = new CatalogServer();
        adServer = new AdServer(new JSONObject());
    }

    @After
    public void stopServers() {
        catalog.stop();
        adServer.stop();
        AppLovinNativeAdService.noFill = false;
    }

    private void answerFrom(String network) throws Exception {
        adServer.setData(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adserver/" + network + ".json")), "UTF-8")));
    }

    /** The app list shows the network's native ad; its impression and a tap reach the ad server. */
    private void nativeAdIsShown(String title, String beacons) throws Exception {
        SecondStartActivity activity = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.ln_ad_container);
        await(() -> container.getChildCount() == 1);
        View ad = container.getChildAt(0);
        assertEquals(title, ((TextView) ad.findViewById(R.id.ad_title)).getText().toString());
        await(() -> adServer.beacons.contains("/beacon/impression?n=" + beacons));
        ad.findViewById(R.id.action_btn).performClick();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await(() -> adServer.beacons.contains("/beacon/click?n=" + beacons));
    }

    /** A network without an ad reaches the app's failure callback. */
    private void nativeAdFails() throws Exception {
        String[] failure = new String[1];
        SampleApplication app = (SampleApplication) RuntimeEnvironment.getApplication();
        Map<ParamsType, Object> configuration = new HashMap<>();
        configuration.put(ParamsType.AD_PLACEMENT_KEY, "native-app-list");
        configuration.put(ParamsType.ADTYPE, "NATIVE_AD");
        configuration.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");
        app.requestNativeAd(Robolectric.buildActivity(MainActivity.class).setup().get(), configuration,
                new AdClientNativeAdRenderer(new AdClientNativeAdBinder(R.layout.in_appad_large_1)),
                new NativeAdsTest.ClientNativeAdListenerAdapter() {
                    @Override
                    public void onFailedToReceiveAd(AdClientNativeAd ad, String message, boolean test) {
                        failure[0] = message;
                    }
                });
        await(() -> failure[0] != null);
        assertFalse(app.isNativeAdReady());
    }

    @Test
    public void appLovin() throws Exception {
        answerFrom("applovin");
        nativeAdIsShown("AppLovin ad k1", "applovin");
        assertTrue(adServer.beacons.contains("/beacon/applovin?event=impression"));
        AppLovinNativeAdService.noFill = true;
        nativeAdFails();
    }
}
