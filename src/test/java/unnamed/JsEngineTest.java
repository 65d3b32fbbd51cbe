/*
 * Robolectric test that drives zzvf through listeners and tasks that install an engine on a zzvw,
 * swap in a newer zzvw, fail one and time out another. A second test hands a session from a zzuw
 * to a zzvs, releases and fails that request, and sends a gmsg through a ListenerForwarder. Both
 * tests record calls on Recorder proxies into the shared calls list. awaitBackground waits for a
 * marker task on zzaoe.a before the list is checked.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.google.android.gms.ads.internal.gmsg.zzf;
import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** JS engines are loaded, swapped, rejected when late and destroyed; sessions and gmsgs are handed on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsEngineTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * A Recorder proxy: each call is logged to calls as its name followed by its arguments, and
     * calls that return boolean answer false.
     */
    private final zzuu engine = Recorder.of(zzuu.class, calls);

    @Test
    public void enginesAreInstalledSwappedAndRejected() throws Exception {
        zzvf manager = new zzvf(new GmsgHandlerRegistrar());
        zzvw first = new zzvw(null);
        // Running the listener twice still leaves only the two recorded calls checked below.
        new JsEngineLoadedListener(manager, first, engine).zza(engine, Map.of());
        new JsEngineLoadedListener(manager, first, engine).zza(engine, Map.of());
        assertEquals(List.of("b /log " + zzf.zzblu, "b /result " + zzf.zzbmc), calls);
        // The engine is stored on the zzvw passed to the listener.
        assertSame(engine, first.engine);
        new JsEngineLoadListener(manager, first).a(engine);
        // first stays not destroyable while it is the current zzvw; once next is loaded, first
        // becomes destroyable and zzvf.b returns next.
        assertFalse(first.destroyable);
        zzvw next = new zzvw(null);
        new JsEngineLoadListener(manager, next).a(engine);
        assertTrue(first.destroyable);
        assertSame(next, zzvf.b(manager));
        new EngineFailureRunnable(manager, next).run();
        assertEquals(1, manager.status);
        assertTrue(next.destroyable);

        calls.clear();
        zzvw late = new zzvw(null);
        // Two delayed posts: late never gets an engine, while next gets one just before the
        // deadline.
        new DelayedPostTask(manager, late, engine).a();
        new DelayedPostTask(manager, next, engine).a();
        // late still reads 0 after this idle and -1 one millisecond later, so its deadline is
        // exactly shortTimeoutMillis plus loadTimeoutMillis.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Timeouts.shortTimeoutMillis + Timeouts.loadTimeoutMillis - 1));
        // next gets its engine inside the window, so it ends with 1 rather than -1.
        next.a(engine);
        assertEquals(0, late.a());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(-1, late.a());
        assertEquals(1, next.a());
        // The destroy call arrives from the background executor, so the test waits for it before
        // checking calls.
        awaitBackground();
        assertEquals(List.of("destroy"), calls);
    }

    @Test
    public void sessionsAndGmsgsAreHandedOn() throws Exception {
        // The zzvw wraps a recording zzalo, so its calls land in the same list as the engine's
        // calls.
        zzvw reference = new zzvw(Recorder.of(zzalo.class, calls));
        zzvs request = new zzvs(reference);
        zzuw web = new zzuw(null);
        new SessionStartListener(reference, request).a(web);
        assertSame(web.a(), request.session);
        new AdActionRunnable(request).run();
        assertTrue(reference.released);
        zzaoj<Object> future = new zzaoj<>();
        new EngineLoadFailureTask(new zzwq(), future, request).run();
        assertTrue(future.isCompletedExceptionally() && request.failed);
        new AdLoaderHost(reference).a(engine);
        // Lets the background work started above finish before the final check of calls.
        awaitBackground();

        // The handler logs its sender, so a call forwarded through web shows up as gmsg from web.
        zzv<Object> handler = (sender, params) -> calls.add("gmsg from " + sender);
        ListenerForwarder forwarder = new ListenerForwarder(web, handler);
        forwarder.zza(engine, Map.of());
        // The predicate matches only a forwarder that wraps this same handler; a forwarder of
        // another handler does not match, and neither does the bare handler.
        assertTrue(new SameSourcePredicate(handler).apply(forwarder));
        assertFalse(new SameSourcePredicate(handler).apply(new ListenerForwarder(null, (s, p) -> { })));
        assertFalse(new SameSourcePredicate(handler).apply(handler));
        // The expected message is JSON with messageType htmlLoaded and the map's id, passed to the
        // lambda with the event sendMessageToNativeJs.
        new HtmlLoadedCallback(new JsMessageHolder(new JsMessageHandler()), Map.of("id", "7"),
                (event, data) -> calls.add(event + " " + data)).a(false);
        // a zzuu is method a called with the engine proxy, whose toString is its simple interface
        // name.
        assertEquals(List.of("a zzuu", "destroy", "gmsg from " + web,
                "sendMessageToNativeJs {\"messageType\":\"htmlLoaded\",\"id\":\"7\"}"), calls);
    }

    /**
     * Waits until a latch-counting task queued on zzaoe.a has run, and fails if that takes more
     * than 5 seconds.
     */
    private static void awaitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        zzaoe.a.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
