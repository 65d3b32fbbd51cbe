/*
 * Checks the app's native ad against the ad server's default answers and against answers set per
 * test. The ad must be shown with its texts and image, its impression and click must reach the
 * server, and the shown ad must be excluded from the next request. Tests either build
 * SecondStartActivity and wait on the ad container, or request a native ad directly through
 * SampleApplication and wait on isNativeAdReady, always polling with AppRun.await. Configuration's
 * debug settings are static, so stopServers switches debug off after each test.
 * ClientNativeAdListenerAdapter supplies empty callbacks for calls that need a listener, and other
 * tests subclass it.
 */
package ralnoro.aajkamausamjane;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nordenor.android.sdk.Configuration;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.nativeads.view.AdSize;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import adserver.AdServer;
import catalog.CatalogServer;
import unnamed.InstalledPackages;
import unnamed.NativeAdLayout;
import unnamed.NativeAdViewRenderer;
import unnamed.NativeViewBinder;
import unnamed.WeakViewBinder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ralnoro.aajkamausamjane.AppRun.await;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private CatalogServer catalog;
    private AdServer adServer;

    @Before
    public void startServers() throws Exception {
        AppRun.grantPermissions();
        catalog = new CatalogServer();
        // The server starts with its default data, whose native answer for the app list the first
        // test expects without calling setData.
        adServer = new AdServer();
    }

    @After
    public void stopServers() {
        catalog.stop();
        adServer.stop();
        Configuration.setDebug(false);
    }

    private SecondStartActivity appList() {
        return Robolectric.buildActivity(SecondStartActivity.class).setup().get();
    }

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    @Test
    public void theServersNativeAdIsShownAndItsImpressionAndClickReachTheServer() throws Exception {
        SecondStartActivity activity = appList();
        ViewGroup container = activity.findViewById(R.id.ln_ad_container);
        // The container gets the ad view asynchronously, and later the image drawable and the
        // impression beacon, so each is awaited rather than asserted at once.
        await(() -> container.getChildCount() == 1);
        View ad = container.getChildAt(0);
        assertEquals("Monsoon Umbrellas", text(ad, R.id.ad_title));
        assertEquals("Shop now", text(ad, R.id.action_btn));
        assertEquals("Rain Gear Store", text(ad, R.id.tv_sponsored_text));
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.ad_rating)).getRating(), 0.01f);
        ImageView image = ad.findViewById(R.id.ad_main_image);
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        await(() -> adServer.beacons.contains("/beacon/impression?b=70001&p=91001"));

        ad.findViewById(R.id.action_btn).performClick();
        Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("http://appservestar.com/landing/umbrellas"), landing.getData());
        await(() -> adServer.beacons.contains("/beacon/click?b=70001&p=91001"));
        // Exactly two beacons, the impression and the click, so neither was sent twice.
        assertEquals(2, adServer.beacons.size());

        // the ad shown is left out of the placement's next request
        ((SampleApplication) activity.getApplication()).getNativeAd().load();
        // The request must carry type=NATIVE_AD and excluded=70001, the same id as the b value in
        // the beacons of the ad just shown.
        await(() -> adServer.requests.stream().anyMatch(r -> r.contains("type=NATIVE_AD") && r.contains("&excluded=70001")));
    }

    @Test
    public void anErrorOrAFailingNetworkShowsNoAdAndTheAppGoesOn() throws Exception {
        // Each answer takes a different path to no ad: an error, an unknown network, a known
        // network with empty parameters, and a non-native type. org.json accepts the single
        // quotes.
        for (String answer : new String[]{"{'type':'error','message':'no fill'}", "{'type':'appNetwork','network':'NO_SUCH_NETWORK'}",
                "{'type':'appNetwork','network':'FACEBOOK','parameters':{}}", "{'type':'banner'}"}) {
            // Each answer is placed under the native-app-list placement's NATIVE_AD key, the
            // request the app list makes.
            adServer.setData(new JSONObject(Collections.singletonMap("native-app-list",
                    Collections.singletonMap("NATIVE_AD", new JSONObject(answer)))));
            SecondStartActivity activity = appList();
            // Waiting for the list's adapter lets the screen finish setting up before the
            // container is checked. The answer string is the assertion message, so a failure names
            // its case.
            await(() -> ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.app_List)).getAdapter() != null);
            assertEquals(answer, 0, ((ViewGroup) activity.findViewById(R.id.ln_ad_container)).getChildCount());
            AppRun.assertNativeAdFails();
        }
    }

    @Test
    public void debugModeServesTestAds() throws Exception {
        // With debug on and these test-ad settings, the container's ad title must begin with "Test
        // title" instead of the server's title.
        Configuration.setDebug(true);
        Configuration.testAdsPercent = 1;
        Configuration.testAdsImages = true;
        ViewGroup container = appList().findViewById(R.id.ln_ad_container);
        await(() -> container.getChildCount() == 1);
        assertTrue(text(container.getChildAt(0), R.id.ad_title).startsWith("Test title"));
    }

    @Test
    public void aRendererCanUseAViewTheAppAlreadyHasAndTheTemplateFitsItsSize() throws Exception {
        // The binder is built on a lone TextView that belongs to no layout. getView returns a
        // FrameLayout, rendering writes the server's title into that same TextView, and the EMPTY
        // binder finds no title view in the result.
        TextView title = new TextView(RuntimeEnvironment.getApplication());
        title.setId(R.id.ad_title);
        WeakViewBinder binder = new WeakViewBinder(title);
        binder.bindView(ViewType.TITLE_TEXT_VIEW, R.id.ad_title);
        SampleApplication app = (SampleApplication) RuntimeEnvironment.getApplication();
        app.requestNativeAd(Robolectric.buildActivity(MainActivity.class).setup().get(), AppRun.adConfiguration("native-app-list", "NATIVE_AD"),
                new NativeAdViewRenderer(binder), new ClientNativeAdListenerAdapter());
        await(app::isNativeAdReady);
        View view = app.getNativeAd().getView(app);
        app.getNativeAd().renderView(view);
        assertTrue(view instanceof FrameLayout);
        assertEquals("Monsoon Umbrellas", title.getText().toString());
        assertNull(NativeViewBinder.EMPTY.findViewForType(view, ViewType.TITLE_TEXT_VIEW));

        // A 320 by 50 template must centre its title vertically; only the vertical gravity bits
        // are compared, so horizontal gravity can be anything.
        NativeAdLayout template = new NativeAdLayout(app);
        template.setAdSize(new AdSize(320, 50));
        template.layoutForSize(app, 320, 50);
        assertEquals(Gravity.CENTER_VERTICAL, template.getTitleView().getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
    }

    @Test
    public void installedPackagesFollowTheSystemsPackageBroadcasts() {
        InstalledPackages packages = new InstalledPackages();
        // refresh reads the current packages and register starts listening. The main looper must
        // idle before the added broadcast is delivered, and the package name comes from the
        // package: URI.
        packages.refresh(RuntimeEnvironment.getApplication());
        packages.register(RuntimeEnvironment.getApplication());
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:example.rain.radar"));
        RuntimeEnvironment.getApplication().sendBroadcast(added);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(packages.isInstalled("example.rain.radar"));
        packages.unregister(RuntimeEnvironment.getApplication());
    }

    /** The app's native ad listener with nothing to do. */
    static class ClientNativeAdListenerAdapter implements com.nordenor.android.sdk.nativeads.ClientNativeAdListener {
        public void onLoadingAd(AdClientNativeAd ad, String message, boolean test) {
        }

        public void onFailedToReceiveAd(AdClientNativeAd ad, String message, boolean test) {
        }

        public void onImpressionAd(AdClientNativeAd ad, boolean test) {
        }

        public void onClickedAd(AdClientNativeAd ad, boolean test) {
        }

        public void onRefreshedAd(AdClientNativeAd ad, String message, boolean test) {
        }
    }
}
