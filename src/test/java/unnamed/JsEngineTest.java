package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.gmsg.zzf;
import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzalo;
import com.google.android.gms.internal.ads.zzaoe;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzasu;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzuw;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzvw;
import com.google.android.gms.internal.ads.zzwq;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** E5: JS engines are loaded, swapped, rejected when late and destroyed; gmsgs and page callbacks are handed on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsEngineTest {
    private final List<String> calls = new ArrayList<>();
    private final zzuu engine = Recorder.of(zzuu.class, calls);

    private static void awaitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        zzaoe.a.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void loadedEngineIsSetUpAndReplacesThePreviousOne() {
        zzvf manager = new zzvf(new GmsgHandlerRegistrar());
        zzvw first = new zzvw(null);
        new JsEngineLoadedListener(manager, first, engine).zza(engine, Map.of());
        assertEquals(Recorder.list("b /log " + zzf.zzblu, "b /result " + zzf.zzbmc), calls);
        assertSame(first, zzvf.b(manager));
        assertSame(engine, first.engine);
        calls.clear();
        new JsEngineLoadedListener(manager, first, engine).zza(engine, Map.of());
        assertTrue(calls.isEmpty());

        new JsEngineLoadListener(manager, first).a(engine);
        assertFalse(first.destroyable);
        zzvw next = new zzvw(null);
        new JsEngineLoadListener(manager, next).a(engine);
        assertTrue(first.destroyable);
        assertSame(next, zzvf.b(manager));
        new EngineFailureRunnable(manager, next).run();
        assertEquals(1, manager.status);
        assertTrue(next.destroyable);
    }

    @Test
    public void engineNotLoadedInTimeIsRejectedAndDestroyed() throws Exception {
        zzvf manager = new zzvf(null);
        zzvw late = new zzvw(null);
        zzvw loaded = new zzvw(null);
        List<String> loadedCalls = new ArrayList<>();
        zzuu loadedEngine = Recorder.of(zzuu.class, loadedCalls);
        new DelayedPostTask(manager, late, engine).a();
        new DelayedPostTask(manager, loaded, loadedEngine).a();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Timeouts.shortTimeoutMillis + Timeouts.loadTimeoutMillis - 1));
        assertEquals(0, late.a());
        loaded.a(loadedEngine);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(-1, late.a());
        assertEquals(1, loaded.a());
        awaitBackground();
        assertEquals(Recorder.list("destroy"), calls);
        assertTrue(loadedCalls.isEmpty());
    }

    @Test
    public void sessionsAreHandedOutReleasedAndFailed() throws Exception {
        zzvw reference = new zzvw(Recorder.of(zzalo.class, calls));
        zzvs request = new zzvs(reference);
        zzuw webEngine = new zzuw(new WebView(RuntimeEnvironment.getApplication()));
        new SessionStartListener(reference, request).a(webEngine);
        assertSame(webEngine.a(), request.session);
        new AdActionRunnable(request).run();
        assertTrue(reference.released);

        zzaoj<Object> future = new zzaoj<>();
        new EngineLoadFailureTask(new zzwq(), future, request).run();
        assertTrue(request.failed);
        assertEquals("Unable to obtain a JavascriptEngine.", assertThrows(ExecutionException.class, future::get).getCause().getMessage());

        new AdLoaderHost(reference).a(engine);
        awaitBackground();
        assertEquals(Recorder.list("a zzuu", "destroy"), calls);
    }

    @Test
    public void gmsgsAndPageCallbacksAreHandedOn() {
        zzuw source = new zzuw(new WebView(RuntimeEnvironment.getApplication()));
        List<Object> senders = new ArrayList<>();
        zzv<Object> handler = (sender, params) -> senders.add(sender);
        ListenerForwarder forwarder = new ListenerForwarder(source, handler);
        forwarder.zza(new Object(), Map.of());
        assertEquals(List.of(source), senders);
        assertTrue(new SameSourcePredicate(handler).apply(forwarder));
        assertFalse(new SameSourcePredicate(handler).apply(new ListenerForwarder(source, (s, p) -> { })));
        assertFalse(new SameSourcePredicate(handler).apply(handler));

        new WebViewDataLoader(source, "<p>ad</p>").run();
        assertEquals("<p>ad</p>", shadowOf(zzuw.a(source)).getLastLoadData().data);

        new HtmlLoadedCallback(new JsMessageHolder(new JsMessageHandler()), Map.of("id", "7"),
                (event, data) -> calls.add(event + " " + data)).a(false);
        new ZeroArgCallbackAdapter(() -> calls.add("loaded")).a(true);
        new ActionCallbackAdapter(() -> calls.add("page")).c(new zzasu("about:blank"));
        new CallbackForwarder(null, calls::add, null).zzau("failed");
        new JsResultCallback(new JsEvaluationTask((target, from, result, flag) -> calls.add(target + " " + from + " " + result + " " + flag),
                "view", "page", true)).onReceiveValue("text");
        assertEquals(Recorder.list("sendMessageToNativeJs {\"messageType\":\"htmlLoaded\",\"id\":\"7\"}", "loaded", "page",
                "failed", "view page text true"), calls);
    }
}
