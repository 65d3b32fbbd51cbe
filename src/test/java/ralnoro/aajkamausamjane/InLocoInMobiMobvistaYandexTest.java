/*
 * Drives the app's start screen under Robolectric against a local catalog server and ad server,
 * once per ad network data file, and checks native ads, interstitials, banners and rewarded ads
 * from the server's answer to what appears on screen. Each test calls start, which loads a JSON
 * file into the ad server, builds SecondStartActivity and attaches the shared listener to its
 * interstitial. The listener's events go into heard, which the helpers read and then clear between
 * steps. The helpers poll with AppRun.await until a condition holds, often a beacon path the ad
 * server recorded for an impression or click. failWith writes static failure fields on the SDK
 * classes, and stopServers resets them after every test.
 */
package ralnoro.aajkamausamjane;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.nativeads.AdClientMediaView;
import com.nordenor.android.sdk.nativeads.AdClientNativeAd;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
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

import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;
import catalog.CatalogServer;
import unnamed.NativeAdViewRenderer;
import unnamed.WeakViewBinder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static ralnoro.aajkamausamjane.AppRun.await;

/** In Loco Media, InMobi, Mobvista and Yandex ads, from the ad server's answer through the core and the adapter. */
@RunWith(RobolectricTestRunner.class)
public class InLocoInMobiMobvistaYandexTest {
    private CatalogServer catalog;
    private AdServer adServer;
    /**
     * Events from the listener in arrival order. Helpers check its last entry or its whole
     * contents, so each helper clears it when done; otherwise a later wait on "received" could
     * pass on an earlier ad's event.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Shared by the start screen's interstitial and by every ad loaded through load. Loading
     * events are not recorded, so heard holds only outcomes, which is what rewardedShows compares
     * against "[received, closed]".
     */
    private final ClientAdListener listener = new ClientAdListener() {
        public void onReceivedAd(AbstractAdClientView view) { heard.add("received"); }
        public void onFailedToReceiveAd(AbstractAdClientView view) { heard.add("failed"); }
        public void onLoadingAd(AbstractAdClientView view, String url) { }
        public void onClickedAd(AbstractAdClientView view) { heard.add("clicked"); }
        public void onClosedAd(AbstractAdClientView view) { heard.add("closed"); }
    };

    /**
     * Permissions are granted before any activity is built. The ad server starts with an empty
     * JSON object until start supplies a data file.
     */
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
        // The failure fields and the video URL are static, so they outlive a test; passing null
        // clears all of them before the next test runs.
        failWith(null);
    }

    /**
     * Sets one failure reason on every SDK entry point at once, with null meaning no failure. The
     * video URL is cleared whatever the reason is, so only the test that sets it sees a video.
     */
    private static void failWith(String reason) {
        com.inlocomedia.android.ads.AdRequest.failure = reason;
        com.inmobi.ads.InMobiAdRequestStatus.failure = reason;
        com.mobvista.msdk.MobVistaSDK.failure = reason;
        com.mobvista.msdk.out.MvNativeHandler.videoUrl = null;
        com.yandex.mobile.ads.AdRequest.failure = reason;
    }

    /** The app started as a new user would, the ad server answering from the network's data file. */
    private SecondStartActivity start(String file) throws Exception {
        // The data file is read as a classpath resource next to AdServer and set before the
        // activity is set up, since the ads that setup shows are requested from that answer.
        adServer.setData(new JSONObject(new String(AdServer.class.getResourceAsStream(file).readAllBytes(), "UTF-8")));
        SecondStartActivity activity = Robolectric.buildActivity(SecondStartActivity.class).setup().get();
        // The listener goes on the activity's own interstitial so interstitialShowsOnStart can see
        // "closed" once the start tap moves the app on.
        SecondStartActivity.getInterstitial(activity).addClientAdListener(listener);
        return activity;
    }

    /**
     * Takes the next intent the application started from Robolectric's record. Each call consumes
     * that intent, so each launch is read once.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    /** Start shows the loaded interstitial (its impression reaches the server) and opens the app. */
    private void interstitialShowsOnStart(SecondStartActivity activity, String beacon) throws Exception {
        // The wait for loading makes sure the start tap has a loaded interstitial to show. After
        // the tap, the last recorded event must be "closed", meaning the interstitial was
        // dismissed as the app moved on to MainActivity.
        await(SecondStartActivity.getInterstitial(activity)::isAdLoaded);
        activity.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        await(() -> adServer.beacons.contains("/beacon/impression?n=" + beacon));
        assertEquals("closed", heard.get(heard.size() - 1));
        heard.clear();
    }

    /** The native ad is in the app list's container; a tap opens its link and its click reaches the server. */
    private void nativeAdShows(SecondStartActivity activity, String title, String beacon) throws Exception {
        // Exactly one child is expected in the container, the ad view, whose ad_title must match
        // the title in the network's data file.
        ViewGroup container = activity.findViewById(R.id.ln_ad_container);
        await(() -> container.getChildCount() == 1);
        assertEquals(title, text(container.getChildAt(0), R.id.ad_title));
        await(() -> adServer.beacons.contains("/beacon/impression?n=" + beacon));
        // The click goes to the call-to-action button. The next started intent must carry the
        // landing address, and then a click beacon with the same n value as the impression must
        // arrive.
        container.getChildAt(0).findViewById(R.id.action_btn).performClick();
        assertTrue(next().getDataString().startsWith("http://appservestar.com/landing/"));
        await(() -> adServer.beacons.contains("/beacon/click?n=" + beacon));
    }

    /**
     * Configures the ad through AppRun with the placement and type, attaches the shared listener
     * and waits until "received" is recorded; a "failed" event does not end the wait. The generic
     * return type lets rewardedShows call show() on the loaded AdClientInterstitial directly.
     */
    private <T extends AbstractAdClientView> T load(T ad, String placement, String type) throws Exception {
        ad.setConfiguration(AppRun.adConfiguration(placement, type));
        ad.addClientAdListener(listener);
        ad.load();
        await(() -> heard.contains("received"));
        return ad;
    }

    /** A banner of the network loads through AdClientView and shows the network's view. */
    private void bannerLoads(SecondStartActivity activity, Class<?> networkView) throws Exception {
        // Only the banner's first child is checked, and it must be an instance of the network's
        // own view class.
        AdClientView banner = load(new AdClientView(activity), "banner-test", "BANNER_320X50");
        assertTrue(networkView.isInstance(banner.getChildAt(0)));
        heard.clear();
    }

    /** A rewarded ad of the network loads and shows through AdClientInterstitial. */
    private void rewardedShows(SecondStartActivity activity) throws Exception {
        // setRewarded is called before load so the ad loaded is the rewarded kind. show must leave
        // exactly "received" followed by "closed", with no click or failure in between.
        AdClientInterstitial rewarded = new AdClientInterstitial(activity);
        rewarded.setRewarded(true);
        load(rewarded, "rewarded-test", "INTERSTITIAL").show();
        assertEquals("[received, closed]", heard.toString());
        heard.clear();
    }

    @Test
    public void inLocoMediaNativeAdInterstitialAndBanner() throws Exception {
        // The native ad and interstitial come from the start screen's own requests; the banner is
        // a separate request made afterwards on the same activity.
        SecondStartActivity activity = start("inloco.json");
        nativeAdShows(activity, "In Loco ad inloco-unit", "inloco-native");
        interstitialShowsOnStart(activity, "inloco-interstitial");
        bannerLoads(activity, com.inlocomedia.android.ads.AdView.class);
    }

    @Test
    public void inMobiInterstitialRewardedAndBanner() throws Exception {
        SecondStartActivity activity = start("inmobi.json");
        interstitialShowsOnStart(activity, "inmobi-interstitial");
        rewardedShows(activity);
        bannerLoads(activity, com.inmobi.ads.InMobiBanner.class);
    }

    @Test
    public void mobvistaNativeAdInterstitialAndRewarded() throws Exception {
        SecondStartActivity activity = start("mobvista.json");
        nativeAdShows(activity, "Mobvista ad mobvista-unit", "mobvista-native");
        interstitialShowsOnStart(activity, "mobvista-interstitial");
        rewardedShows(activity);
        // each request sets the SDK up on a new looper thread, and the one before it ends
        await(() -> Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getName().startsWith("unnamed.MobvistaAdapter")).count() == 1);
    }

    /** A Mobvista ad with a video, bound to one view and then to another, puts its video in the media view of each. */
    @Test
    public void mobvistaVideoInEachViewTheAdIsBoundTo() throws Exception {
        // The native ad is requested again once the video URL is set. Its binder maps the media
        // view to ad_main_image, the id the loop below gives its AdClientMediaView.
        SecondStartActivity activity = start("mobvista.json");
        com.mobvista.msdk.out.MvNativeHandler.videoUrl = "http://media.example/ad.mp4";
        SampleApplication app = (SampleApplication) activity.getApplication();
        AdClientNativeAdBinder binder = new AdClientNativeAdBinder(R.layout.in_appad_large_1);
        binder.bindView(ViewType.TITLE_TEXT_VIEW, R.id.ad_title);
        binder.bindView(ViewType.MEDIA_VIEW, R.id.ad_main_image);
        app.requestNativeAd(activity, app.getNativeAd().getParameters(), new AdClientNativeAdRenderer(binder), new NativeAdsTest.ClientNativeAdListenerAdapter());
        await(app::isNativeAdReady);
        // Two fresh views are made, each with an AdClientMediaView under ad_main_image, and
        // prepareView binds the same ad to each in turn. Each media view must then hold the
        // third-party media view with exactly one child, so binding to the second view still fills
        // that second view.
        for (int i = 0; i < 2; i++) {
            FrameLayout ad = new FrameLayout(activity);
            AdClientMediaView media = new AdClientMediaView(activity);
            media.setId(R.id.ad_main_image);
            ad.addView(media);
            app.getNativeAd().prepareView(ad);
            assertTrue(media.getThirdPartyMediaView() instanceof unnamed.MobvistaNativeAd.MobVistaMediaView);
            assertEquals(1, media.getChildCount());
        }
    }

    @Test
    public void yandexInterstitialAndNativeAdInALayoutWithAllItsViews() throws Exception {
        // the app list's layout has no age and warning views, which Yandex asks for: no native ad there
        SecondStartActivity activity = start("yandex.json");
        interstitialShowsOnStart(activity, "yandex-interstitial");
        SampleApplication app = (SampleApplication) activity.getApplication();
        // Without the views it asks for, the native ad never becomes ready and the container stays
        // empty.
        assertFalse(app.isNativeAdReady());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ln_ad_container)).getChildCount());

        LinearLayout layout = new LinearLayout(activity);
        WeakViewBinder binder = new WeakViewBinder(layout);
        // One view per ViewType: a Button for the call to action, an ImageView for any type whose
        // name contains IMAGE, and a TextView otherwise. Each gets a generated id that the binder
        // records, so the layout has every view a native ad can ask for.
        for (ViewType type : ViewType.values()) {
            View view = type == ViewType.CALL_TO_ACTION_VIEW ? new Button(activity)
                    : type.name().contains("IMAGE") ? new ImageView(activity) : new TextView(activity);
            view.setId(View.generateViewId());
            layout.addView(view);
            binder.bindView(type, view.getId());
        }
        // A one-element array lets the anonymous listener record the click, since a local captured
        // by an inner class must be effectively final.
        boolean[] clicked = new boolean[1];
        app.requestNativeAd(activity, app.getNativeAd().getParameters(), new NativeAdViewRenderer(binder), new NativeAdsTest.ClientNativeAdListenerAdapter() {
            @Override
            public void onClickedAd(AdClientNativeAd ad, boolean test) {
                clicked[0] = true;
            }
        });
        await(app::isNativeAdReady);
        // renderView comes before prepareView. The title, the age text and the icon's
        // BitmapDrawable are then read back through the binder's ids, and the call-to-action click
        // must open the landing address and reach onClickedAd.
        app.getNativeAd().renderView(layout);
        app.getNativeAd().prepareView(layout);
        assertEquals("Yandex ad 7-R-123", text(layout, binder.getViewId(ViewType.TITLE_TEXT_VIEW)));
        assertEquals("18+", text(layout, binder.getViewId(ViewType.AGE_TEXT_VIEW)));
        assertTrue(((ImageView) layout.findViewById(binder.getViewId(ViewType.ICON_IMAGE_VIEW))).getDrawable() instanceof BitmapDrawable);
        layout.findViewById(binder.getViewId(ViewType.CALL_TO_ACTION_VIEW)).performClick();
        assertEquals("http://appservestar.com/landing/yandex", next().getDataString());
        assertTrue(clicked[0]);
    }

    @Test
    public void aNetworkThatFailsReachesTheAppsFailureCallbacksAndTheAppGoesOn() throws Exception {
        // Every network is set to fail with "no fill" before the first file is started, and the
        // reason stays set for all four.
        failWith("no fill");
        for (String file : new String[]{"inloco.json", "inmobi.json", "mobvista.json", "yandex.json"}) {
            SecondStartActivity activity = start(file);
            // Each file's start must log a "Failed to receive ad" line under the AdClientSDK tag
            // that names the reason. Clearing the log keeps one file's line from satisfying the
            // next file's wait.
            await(() -> ShadowLog.getLogsForTag("AdClientSDK").stream().anyMatch(log -> log.msg.startsWith("Failed to receive ad") && log.msg.contains("no fill")));
            ShadowLog.clear();
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ln_ad_container)).getChildCount());
            activity.findViewById(R.id.start).performClick();
            // The start button still leads to MainActivity, so a failed ad does not stop the app
            // from going on.
            assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
            heard.clear();
        }
    }
}
