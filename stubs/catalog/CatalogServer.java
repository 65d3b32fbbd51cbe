package catalog;

/*
 * Stand-in for the app's catalog server: answers "splash_22/<folder>" and "exit_22/<app key>" below
 * /catalog/ from the data file catalog.json beside this class, and serves the icons of images/ under
 * any path ending in /images/<name>. It listens on port 80 of the address the host name
 * media-host.example resolves to (the hosts file stubs/hosts maps it to this machine).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CatalogServer {
    /** Paths asked so far, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;
    private final JSONObject catalog;

    public CatalogServer() throws Exception {
        catalog = new JSONObject(new String(read(CatalogServer.class, "catalog.json"), "UTF-8"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("media-host.example"), 80), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        byte[] body = null;
        int image = path.lastIndexOf("/images/");
        if (image >= 0) {
            body = read(CatalogServer.class, "images/" + path.substring(image + 8));
        } else if (path.startsWith("/catalog/") && catalog.has(path.substring(9))) {
            body = catalog.optJSONObject(path.substring(9)).toString().getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** A data file beside the owner class, or null. */
    public static byte[] read(Class<?> owner, String name) throws IOException {
        try (InputStream in = owner.getResourceAsStream(name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
