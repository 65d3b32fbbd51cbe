package adserver;

/*
 * Stand-in for the ad server at appservestar.com. It answers "/ads?key=<placement key>&type=<ad
 * type>" from its data file ({"<placement key>": {"<ad type>": answer}}, ads.json beside this class
 * unless -Dadserver.data names another file, or the data a test hands in): the server's own ad, an
 * "error", or an "appNetwork" answer that names a network and its parameters. A placement or type
 * it has no answer for gets an "error" answer. It serves the ads' images under /images/ and
 * records every beacon it gets under /beacon/, over HTTP on port 80 and over HTTPS on port 443
 * (keystore adserver.p12, whose certificate the app carries as res/raw/certificate), on the
 * address the host name appservestar.com resolves to (stubs/hosts maps it to this machine).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import catalog.CatalogServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdServer {
    /** Ad requests and beacons received (their path and query), in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    public final List<String> beacons = Collections.synchronizedList(new ArrayList<String>());
    private volatile JSONObject data;
    private final HttpServer http;
    private final HttpsServer https;

    /** With the data file -Dadserver.data names, or ads.json. */
    public AdServer() throws Exception {
        this(System.getProperty("adserver.data") != null
                ? new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("adserver.data"))), "UTF-8"))
                : new JSONObject(new String(CatalogServer.read(AdServer.class, "ads.json"), "UTF-8")));
    }

    public AdServer(JSONObject data) throws Exception {
        this.data = data;
        InetAddress address = InetAddress.getByName("appservestar.com");
        http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        http.createContext("/", this::handle);
        http.start();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = AdServer.class.getResourceAsStream("adserver.p12")) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.start();
    }

    /** Answers from now on with this data. */
    public void setData(JSONObject data) {
        this.data = data;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = null;
        if (path.startsWith("/beacon/")) {
            beacons.add(path + (query == null ? "" : "?" + query));
            body = new byte[0];
        } else if (path.startsWith("/images/")) {
            body = CatalogServer.read(AdServer.class, "images/" + path.substring(8));
        } else if (path.equals("/ads")) {
            Map<String, String> params = new HashMap<>();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String key = params.get("key"), type = params.get("type");
            requests.add(path + "?" + query);
            JSONObject placement = data.optJSONObject(String.valueOf(key));
            JSONObject answer = placement == null ? null : placement.optJSONObject(String.valueOf(type));
            if (answer == null) {
                answer = new JSONObject(Collections.singletonMap("type", "error"));
            }
            body = answer.toString().getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
