package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.AdManagerState;
import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.ads.internal.zzal;
import com.google.android.gms.internal.ads.ActiveViewTracker;
import com.google.android.gms.internal.ads.zzajh;
import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzasu;
import com.google.android.gms.internal.ads.zzff;
import com.google.android.gms.internal.ads.zzos;
import com.google.android.gms.internal.ads.zzox;
import com.google.android.gms.internal.ads.zzpn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** E6: gmsgs pass the active view unit's check, URL checks are delegated, clicks and touches reach the ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GmsgAndClicksTest {
    private final List<String> calls = new ArrayList<>();

    private zzaqw webView(zzox clickTarget) {
        View view = new View(RuntimeEnvironment.getApplication());
        return new zzaqw() {
            public zzox t() {
                return clickTarget;
            }

            public View getView() {
                return view;
            }

            public void destroy() {
                calls.add("destroy");
            }

            public void b(String path, zzv<?> handler) {
            }
        };
    }

    @Test
    public void gmsgsForTheUnitReachItsTrackerAndHandler() {
        Map<String, String> mine = Map.of("id", "1");
        zzff unit = new zzff(new ActiveViewTracker() {
            public boolean a(Map<String, String> params) {
                return "1".equals(params.get("id"));
            }

            public void a(zzff updated, Map<String, String> params) {
                calls.add("tracker " + params);
            }
        }, (sender, params) -> calls.add("handler " + params));
        zzaqw sender = webView(null);
        for (Map<String, String> params : List.of(mine, Map.of("id", "2"))) {
            new GmsgHandler(unit).zza(sender, params);
            new FilteredGmsgHandler(unit).zza(sender, params);
        }
        assertEquals(Recorder.list("tracker {id=1}", "handler {id=1}"), calls);

        DelegatingFilter filter = new DelegatingFilter(url -> url.startsWith("gmsg://"));
        assertTrue(filter.b(new zzasu("gmsg://click")));
        assertFalse(filter.b(new zzasu("https://example.com")));
    }

    @Test
    public void clicksAndTouchesReachTheAd() {
        View content = new View(RuntimeEnvironment.getApplication());
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 2, 0);
        TouchClickListener listener = new TouchClickListener(Recorder.of(zzpn.class, calls), content);
        new AdViewCleanupHandler().zza(webView(listener), Map.of());
        new AdViewCleanupHandler().zza(webView(null), Map.of());
        listener.a(touch);
        VideoClickForwarder video = new VideoClickForwarder(Recorder.of(zzos.class, calls));
        video.a();
        video.a(touch);
        assertEquals(Recorder.list("onClick " + content, "onTouch null " + touch, "performClick _videoMediaView"), calls);
    }

    @Test
    public void failedSubstitutionReleasesWaiterAndDestroysView() {
        CountDownLatch latch = new CountDownLatch(1);
        new AssetSubstitutionListener(latch).zza(webView(null), Map.of());
        assertEquals(0, latch.getCount());
        assertEquals(Recorder.list("destroy"), calls);

        zzaqw ad = webView(null);
        new ViewImpressionCallback(new zzal(new AdManagerState(RuntimeEnvironment.getApplication())), new zzajh(ad)).a();
    }
}
