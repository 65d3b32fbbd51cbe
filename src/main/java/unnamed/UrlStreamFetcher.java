/*
 * Opens an uncached HTTP connection with 2.5-second connect and read timeouts, checks the status
 * and returns the body stream. The connection and stream are kept so that cleanup can close both
 * afterwards. cancel only sets a flag, which is read once, after the connection is configured; a
 * cancel seen there yields null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL over HTTP and gives the body as a stream; a status other than 2xx fails the load.
 */
public class UrlStreamFetcher implements DataFetcher<InputStream> {
    public final UrlModel model;
    public HttpURLConnection connection;
    public InputStream stream;
    public volatile boolean cancelled;

    public UrlStreamFetcher(UrlModel model) {
        this.model = model;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        connection = (HttpURLConnection) new URL(model.url).openConnection();
        connection.setConnectTimeout(2500);
        connection.setReadTimeout(2500);
        connection.setUseCaches(false);
        // The flag is checked only before the request is sent; a later cancel does not stop a read
        // in progress.
        if (cancelled) {
            return null;
        }
        final int status = connection.getResponseCode();
        // Integer division keeps the hundreds digit: 204 gives 2 and passes, while 304 gives 3 and
        // throws.
        if (status / 100 != 2) {
            throw new IOException("Request failed " + status + ": " + model.url);
        }
        stream = connection.getInputStream();
        return stream;
    }

    @Override
    public void cleanup() {
        // A failed close is swallowed, so the connection is still disconnected.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored.
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public String getId() {
        return model.url;
    }
}
