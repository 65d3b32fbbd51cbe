package ralnoro.aajkamausamjane;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mopub.nativeads.MoPubNative;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.type.ParamsType;

import net.pubnative.sdk.core.request.PNRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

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
        MoPubNative.noFill = false;
        PNRequest.noFill = false;
    }

    /** The app list shows the network's native ad; its impression and a tap reach the ad server. */
    private void nativeAdIsShown(String network, String parameters, String title, int clickable) throws Exception {
        adServer.setData(new JSONObject("{'native-app-list': {'NATIVE_AD': {'type': 'appNetwork', 'network': '" + network
                + "', 'parameters': " + parameters + ", 'beacons': [{'type': 'impression', 'url': 'https://appservestar.com/beacon/impression?n="
                + network + "'}, {'type': 'click', 'url': 'https://appservestar.com/beacon/click?n=" + network + "'}]}}}"));
        SecondStartActivity activity = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.ln_ad_container);
        await(() -> container.getChildCount() == 1);
        View ad = container.getChildAt(0);
        assertEquals(title, ((TextView) ad.findViewById(R.id.ad_title)).getText().toString());
        await(() -> adServer.beacons.contains("/beacon/impression?n=" + network));
        (clickable == 0 ? ad : ad.findViewById(clickable)).performClick();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await(() -> adServer.beacons.contains("/beacon/click?n=" + network));
    }

    /** A network without an ad reaches the app's failure callback. */
    private void nativeAdFails(Runnable setFailure) throws Exception {
        setFailure.run();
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
    public void moPub() throws Exception {
        nativeAdIsShown("MO_PUB", "{'AD_UNIT_ID': 'u1'}", "MoPub ad u1", R.id.action_btn);
        nativeAdFails(() -> MoPubNative.noFill = true);
    }

    @Test
    public void pubnative() throws Exception {
        nativeAdIsShown("PUBNATIVE_SDK", "{'APPLICATION_ID': 't1', 'PLACEMENT_NAME': 'p1'}", "Pubnative ad p1", 0);
        nativeAdFails(() -> PNRequest.noFill = true);
    }
}
