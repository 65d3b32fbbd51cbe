/*
 * Robolectric tests of the server's HTML banner against a local AdServer. They cover loading and
 * listener callbacks, the JavaScript bridge (expand, dialogs, close, impressions, click), the
 * landing page, the install guide layout and the viewability script injection. loadBanner fills
 * the shared fields heard, activity, banner and server, which the tests then read. The @After
 * method stops the server a test started. Network work is waited on by polling idle, which mixes
 * real sleeps with main looper runs.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nordenor.android.sdk.inapp.landing.AdClientInAppLandingActivity;
import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientView;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import avid.ScriptHost;
import ralnoro.aajkamausamjane.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The server's HTML ad, its landing page, its viewability, the install guide. */
@RunWith(RobolectricTestRunner.class)
public class WebAdsTest {
    /**
     * Listener callbacks in the order they arrive; tests compare its toString() against the
     * expected sequence.
     */
    final List<String> heard = new ArrayList<>();
    Activity activity;
    AdClientView banner;
    adserver.AdServer server;

    @After
    public void stopServer() {
        // Tests that never call loadBanner leave server null.
        if (server != null) {
            server.stop();
        }
    }

    static void idle() throws InterruptedException {
        // The real sleep gives work on other threads time to finish and post its result; idle then
        // runs what reached the main looper.
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A banner on a screen, loaded from the ad server; the app's listener writes down what it hears. */
    AdClientView loadBanner(String placement) throws Exception {
        // AdServer binds ports 80 and 443 on the address of appservestar.com, so each test creates
        // a single one and stopServer frees it.
        server = new adserver.AdServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        banner = new AdClientView(activity);
        banner.setConfiguration(AppRun.adConfiguration(placement, AdType.BANNER_320X50.toString()));
        banner.addClientAdListener(new ClientAdListener() {
            public void onReceivedAd(AbstractAdClientView view) { heard.add("received"); }
            public void onFailedToReceiveAd(AbstractAdClientView view) { heard.add("failed"); }
            public void onLoadingAd(AbstractAdClientView view, String url) { heard.add("loading"); }
            public void onClickedAd(AbstractAdClientView view) { heard.add("clicked"); }
            public void onClosedAd(AbstractAdClientView view) { heard.add("closed"); }
        });
        activity.setContentView(banner);
        banner.load();
        // This waits at most 200 rounds of 25 ms (about 5 s) for two callbacks: loading, then
        // received or failed.
        for (int i = 0; i < 200 && heard.size() < 2; i++) {
            idle();
        }
        return banner;
    }

    /** The HTML ad shows in the banner's web view; the page expands it (fitted to the screen: 1000x1200 fills its width), opens dialogs (a number label shows, a null one is no button, one with no buttons closes on back), closes it. */
    @Test
    public void htmlAdShowsAndItsBridgeActs() throws Exception {
        loadBanner("html-banner");
        assertEquals("[loading, received]", heard.toString());
        assertSame(banner, banner.getWebView().getParent());
        JavascriptBridge bridge = banner.bridge;
        // Placement type 1 is expected to map to INTERSTITIAL.
        bridge.setPlacementType(1);
        assertEquals(AdFormat.INTERSTITIAL, banner.placementType);
        // The keys are unquoted; the bridge is expected to accept this lenient JSON form.
        bridge.setExpandProperties("{width: 1000, height: 1200}");
        bridge.expand();
        idle();
        assertTrue(banner.isFullscreen());
        View root = activity.findViewById(android.R.id.content);
        // While expanded, the web view is moved out of the banner into the activity's content
        // root.
        assertSame(root, banner.getWebView().getParent());
        assertTrue(banner.getWebView().getLayoutParams().width <= activity.getResources().getDisplayMetrics().widthPixels);
        bridge.showNativeMessageDialog("Leave?", "{yes: 'Yes'}");
        idle();
        assertEquals("Yes", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // An empty button map hides the positive button (GONE) instead of showing a default label.
        bridge.showNativeMessageDialog("Leave?", "{}");
        idle();
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        bridge.showNativeMessageDialog("Rate?", "{ok: 5, no: null}");
        idle();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("5", rate.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, rate.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // The argument is not an object, so the dialog has no buttons; pressing back must still
        // dismiss it.
        bridge.showNativeMessageDialog("Leave?", "Yes");
        idle();
        AlertDialog bare = ShadowAlertDialog.getLatestAlertDialog();
        bare.onBackPressed();
        assertFalse(bare.isShowing());
        bridge.close();
        idle();
        // Closing returns the web view to the banner and adds exactly one "closed" callback.
        assertSame(banner, banner.getWebView().getParent());
        assertEquals("[loading, received, closed]", heard.toString());

        bridge.fireImpressions();
        long down = SystemClock.uptimeMillis();
        banner.getWebView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Down and up are 50 ms and 2 px apart, which the banner must treat as a tap, i.e. a
        // click.
        banner.getWebView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 12, 10, 0));
        // The clock advances 600 ms so that any delayed handling of the tap runs before "clicked"
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("[loading, received, closed, clicked]", heard.toString());
        Intent beacon;
        // Robolectric records started services without running them, so each beacon intent is
        // passed to Start.runService by hand until none are left.
        while ((beacon = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            ralnoro.aajkamausamjane.Start.runService(beacon);
        }
        assertEquals(2, server.beacons.size());
        // The impression beacon must come first and the click second, both carrying the same b
        // value.
        assertTrue(server.beacons.get(0).startsWith("/beacon/impression?b=70003"));
        assertTrue(server.beacons.get(1).startsWith("/beacon/click?b=70003"));
    }

    /** A link of the ad opens its landing page in the SDK's screen and counts as the click. */
    @Test
    public void clickOpensLandingPage() throws Exception {
        loadBanner("html-banner");
        banner.bridge.open("example.com/offer");
        idle();
        Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdClientInAppLandingActivity.class.getName(), landing.getComponent().getClassName());
        // Robolectric only records the started activity, so the test builds it from the recorded
        // intent to check what it loads.
        AdClientInAppLandingActivity page = Robolectric.buildActivity(AdClientInAppLandingActivity.class, landing).setup().get();
        assertEquals("http://example.com/offer", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(heard.contains("clicked"));
    }

    /** The install guide shows its pictures, readable steps and fix button below the header. */
    @Test
    public void installGuideShowsItsContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnknownSourcesGuideView guide = new UnknownSourcesGuideView(activity);
        activity.setContentView(guide.rootLayout);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.fixButton.isShown());
        assertEquals("Fix it", guide.fixButton.getText().toString());
        assertEquals(Set.of("caution_icon.png", "1step_caution_icon.png", "2step_caution_icon.png", "3step_caution_icon.png", "step_arrow.png"),
                UnknownSourcesGuideView.bitmapCache.keySet());
        ArrayList<View> step = new ArrayList<>();
        guide.rootLayout.findViewsWithText(step, "Step 1", View.FIND_VIEWS_WITH_TEXT);
        TextView label = (TextView) step.get(0);
        // The label's content height (height minus vertical padding) must be at least its text
        // size, so the first step's text is not cut off.
        assertTrue(label.getHeight() - label.getPaddingTop() - label.getPaddingBottom() >= label.getTextSize());
    }

    /** The viewability session loads the viewability script from its host into the page of an ad shown before it arrived, and describes the ad's view. */
    @Test
    public void viewabilitySessionLoadsScriptAndDescribesView() throws Exception {
        // Clearing the stored script forces the session to fetch it from ScriptHost instead of
        // reusing a copy from an earlier test.
        ScriptStore.setScript(null);
        ScriptHost host = new ScriptHost();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            WebView webView = new WebView(activity);
            activity.setContentView(webView);
            AbstractWebViewAd session = new AbstractWebViewAd(activity, "ad-1", new AdSessionContext("AdClientSDK", "3.8")) { };
            session.registerAdView(webView);
            // Right after registering the view, the script has not arrived yet, so nothing has
            // been injected.
            assertFalse(session.scriptInjected);
            // Poll for up to 200 rounds of 25 ms until the fetched script is stored.
            for (int i = 0; i < 200 && !ScriptStore.hasScript(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(ScriptStore.getScript().contains("avid"));
            assertTrue(session.scriptInjected);
            assertTrue(session.adState.getJSONObject("view").has("width"));
            session.pause();
            assertFalse(session.adState.getBoolean("active"));
        } finally {
            // stop also puts back the default HTTPS socket factory that ScriptHost replaced.
            host.stop();
        }
    }
}
