package avid;

/*
 * Stand-in for the viewability script host mobile-static.adsafeprotected.com: serves the script
 * avid-v2.js (the data file beside this class) over HTTPS on port 443 of the address the hosts
 * file stubs/hosts gives the host name. Its certificate is made for it with the JDK's keytool,
 * and this JVM's HTTPS connections are set to trust it while it runs.
 */

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class ScriptHost {
    public static final String HOST = "mobile-static.adsafeprotected.com";
    private static final char[] PASSWORD = "stand-in".toCharArray();
    private final HttpsServer server;
    private final SSLSocketFactory previousDefault = HttpsURLConnection.getDefaultSSLSocketFactory();

    public ScriptHost() throws Exception {
        File keys = new File("target/script-host.p12");
        if (!keys.exists()) {
            String keytool = System.getProperty("java.home") + "/bin/keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "host", "-keyalg", "RSA", "-validity", "3650",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-storetype", "PKCS12", "-keystore", keys.getPath(),
                    "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD)).inheritIO().start();
            if (p.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        final byte[] script = ScriptHost.class.getResourceAsStream("avid-v2.js").readAllBytes();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/avid-v2.js", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/javascript");
            exchange.sendResponseHeaders(200, script.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(script);
            }
        });
        server.start();
        // Until stop runs, HttpsURLConnection uses this context's factory by default, whose trust
        // manager holds only this keystore, so other HTTPS hosts reached that way in the JVM fail
        // their handshake.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    public void stop() {
        server.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(previousDefault);
    }
}
