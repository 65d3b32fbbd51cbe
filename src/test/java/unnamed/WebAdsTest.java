package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import avid.ScriptHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** C3-C6: the server's HTML ad, its landing page, its viewability, the install guide. */
@RunWith(RobolectricTestRunner.class)
public class WebAdsTest {

    /** C6: the guide shows its steps and fix button below the header. */
    @Test
    public void installGuideShowsItsContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnknownSourcesGuideView guide = new UnknownSourcesGuideView(activity);
        activity.setContentView(guide.rootLayout);
        assertTrue(guide.fixButton.isShown());
        assertEquals("Fix it", guide.fixButton.getText().toString());
    }

    /** C5: the session loads the viewability script from its host into the ad's page and describes the ad's view. */
    @Test
    public void viewabilitySessionLoadsScriptAndDescribesView() throws Exception {
        ScriptHost host = new ScriptHost();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            WebView webView = new WebView(activity);
            activity.setContentView(webView);
            AbstractWebViewAd session = new AbstractWebViewAd(activity, "ad-1", new AdSessionContext("AdClientSDK", "3.8")) { };
            for (int i = 0; i < 200 && !ScriptStore.hasScript(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(ScriptStore.getScript().contains("avid"));
            session.registerAdView(webView);
            assertTrue(session.scriptInjected);
            assertTrue(session.adState.getJSONObject("view").has("width"));
            session.pause();
            assertFalse(session.adState.getBoolean("active"));
        } finally {
            host.stop();
        }
    }
}
