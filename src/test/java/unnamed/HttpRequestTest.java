/*
 * Checks the request queue zzi against a local HttpServer bound to a free port, and the reuse
 * rules of ByteArrayPool. The RequestHandler hook counts each answer before any listener runs,
 * because delivery to the request's listeners waits on the main looper. The test drains that
 * looper in a loop until both the body text and the error have arrived.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.*;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Requests to a local server are delivered on the main thread as text or as errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpRequestTest {
    @Test
    public void answersAndServerErrorsAreDelivered() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The server echoes the request path as the body, sending 200 only for /ad and 404
        // otherwise, so the error case still carries a body to check.
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().getBytes("UTF-8");
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ad") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        List<Object> seen = new ArrayList<>();
        // Two answers are expected, one per request, each counted in handleResponse.
        CountDownLatch answered = new CountDownLatch(2);
        zzi queue = new zzi(new Handler(Looper.getMainLooper()), new RequestHandler() {
            public void handleRequest(zzr<?> request) { }
            public void handleResponse(zzr<?> request, AdResult<?> response) { answered.countDown(); }
        });
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            queue.a(new zzr<>(base + "/ad", seen::add, seen::add));
            queue.a(new zzr<>(base + "/none", seen::add, seen::add));
            assertTrue(answered.await(10, SECONDS));
        } finally {
            server.stop(0);
        }
        // No listener has run yet, because delivery waits on the main looper, which has not been
        // idled.
        assertTrue(seen.isEmpty());
        // each answer is handed to the main thread just after the hook hears it
        for (int i = 0; i < 200 && seen.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("/ad", seen.get(0));
        // The 404 reaches the error listener as an AdapterBase whose response data is the body the
        // server sent.
        AdapterBase error = (AdapterBase) seen.get(1);
        assertEquals("/none", new String(error.response.data, "UTF-8"));
    }

    @Test
    public void poolHandsOutTheSmallestFitAndEvictsTheOldest() {
        // The pool may hold at most 100 bytes in total.
        ByteArrayPool pool = new ByteArrayPool(100);
        byte[] big = new byte[60];
        byte[] small = new byte[30];
        pool.returnBuffer(big);
        pool.returnBuffer(small);
        // A request for 20 bytes gets the smallest held buffer that is long enough, 30 rather than
        // 60.
        assertSame(small, pool.getBuffer(20));
        pool.returnBuffer(small);
        pool.returnBuffer(new byte[40]);
        // Holding 60, 30 and 40 would total 130, over the limit of 100, so the oldest buffer, the
        // 60, is evicted and 30 + 40 = 70 remain.
        assertEquals(70, pool.currentSize);
        // The evicted 60-byte array cannot come back, and the 40 is too short for a request of 50.
        assertTrue(pool.getBuffer(50) != big);
    }
}
