package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.ads.AdRequest;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.internal.ads.zzakk;
import com.google.android.gms.internal.ads.zzkh;
import com.google.android.gms.internal.ads.zzmj;
import com.google.android.gms.internal.ads.zzyq;
import com.google.android.gms.internal.ads.zzzf;
import com.google.android.gms.internal.ads.zzzv;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** E1: the runnables the mediation bridge posts on the UI thread reach the ad listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediationListenerCallbacksTest {
    @Test
    public void postedRunnablesCallTheListener() {
        List<String> calls = new ArrayList<>();
        zzkh listener = Recorder.of(zzkh.class, calls);
        zzyq bridge = new zzyq(listener);
        Runnable[] posted = {new AdLoadedNotifier(bridge), new AdOpenedNotifier(bridge), new OnAdOpenedRunnable(bridge),
                new AdClickNotifier(bridge), new AdLeftAppRunnable(bridge), new LeftApplicationRunnable(bridge),
                new AdFailedNotifier(bridge, AdRequest.ErrorCode.NO_FILL), new AdFailedNotifier2(new zzmj(listener)),
                new AdFailedNotifier2(new zzmj(null))};
        for (Runnable runnable : posted) {
            zzakk.h.post(runnable);
        }
        shadowOf(getMainLooper()).idle();
        assertEquals(Recorder.list("onAdLoaded", "onAdOpened", "onAdOpened", "onAdClicked", "onAdLeftApplication",
                "onAdLeftApplication", "onAdFailedToLoad 3", "onAdFailedToLoad 1"), calls);
    }

    @Test
    public void remoteFailuresAreLoggedNotThrown() {
        new AdClickNotifier(new zzyq(Recorder.failing(zzkh.class))).run();
        new StringCallbackAdapter(null, Recorder.failing(zzzf.class), null).zzau("x");
        assertEquals("#007 Could not call remote method.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void messageAndOverlayReachTheirTargets() {
        List<String> calls = new ArrayList<>();
        new StringCallbackAdapter(null, Recorder.of(zzzf.class, calls), null).zzau("no ad");
        assertEquals(Recorder.list("c no ad"), calls);

        Application app = RuntimeEnvironment.getApplication();
        AdOverlayInfoParcel info = new AdOverlayInfoParcel();
        new OverlayOpenTask(new zzzv(app), info).run();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
        assertSame(info, started.getSerializableExtra(zzl.EXTRA_OVERLAY_INFO));
    }
}
