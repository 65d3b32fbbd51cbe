// Stand-in for the mobile-ads SDK's embedded HTTP stack (Volley-style queue, network and
// delivery): fetches each request on a worker thread and hands its result to the request's
// callbacks on the handler's thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AdError2;
import unnamed.AdResult;
import unnamed.AdapterBase;
import unnamed.ByteArrayPool;
import unnamed.HandlerExecutor;
import unnamed.HttpResponse;
import unnamed.RequestHandler;
import unnamed.SimplePool;

/**
 * Runs each request on one daemon worker thread: hooks before and after a GET with 5-second
 * timeouts, then the request's success or error callback, posted through the handler. Status 400
 * or higher, a socket timeout and other I/O errors each fail with their own error type; only each
 * header's first value is kept.
 */
public class zzi {
    private final Executor delivery;
    private final RequestHandler hooks;
    private final ByteArrayPool pool = new ByteArrayPool(4096);
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    public zzi(Handler handler, RequestHandler hooks) {
        this.delivery = new HandlerExecutor(this, handler);
        this.hooks = hooks;
    }

    public void a(zzr<?> request) {
        worker.execute(() -> {
            hooks.handleRequest(request);
            AdResult<String> result = fetch(request);
            hooks.handleResponse(request, result);
            delivery.execute(() -> {
                if (result.isSuccess()) {
                    request.b.onSuccess(result.data);
                } else {
                    request.c.onError(result.error);
                }
            });
        });
    }

    private AdResult<String> fetch(zzr<?> request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.a).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int status = connection.getResponseCode();
            Map<String, String> headers = new HashMap<>();
            connection.getHeaderFields().forEach((name, values) -> {
                if (name != null) {
                    headers.put(name, values.get(0));
                }
            });
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = pool.getBuffer(1024);
            try (InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                pool.returnBuffer(buffer);
                connection.disconnect();
            }
            HttpResponse response = new HttpResponse(status, body.toByteArray(), headers, status < 400, 0);
            if (status >= 400) {
                return AdResult.failure(new AdapterBase(response));
            }
            return AdResult.success(new String(response.data, StandardCharsets.UTF_8), null);
        } catch (SocketTimeoutException e) {
            return AdResult.failure(new SimplePool());
        } catch (IOException e) {
            return AdResult.failure(new AdError2());
        }
    }
}
