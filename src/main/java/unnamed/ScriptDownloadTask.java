/*
 * Fetches a script's text off the main thread and reports the outcome to a listener on the main
 * thread. doInBackground buffers the whole body and decodes it as UTF-8, and any exception is
 * logged and becomes null. onPostExecute then reports null or empty text as a load error.
 */
package unnamed;

import android.os.AsyncTask;

import com.nordenor.android.sdk.util.AdClientLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a script from the URL it is executed with and tells its listener the script's text,
 * or that the download failed.
 */
public class ScriptDownloadTask extends AsyncTask<String, Void, String> {
    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            // Only the first URL is fetched; any further ones are ignored.
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // The loop ends when read returns -1 at end of stream, and everything read up to
                // then is kept.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                // Runs after try-with-resources has closed the stream, and runs whether reading
                // succeeds or throws.
                connection.disconnect();
            }
        } catch (Exception e) {
            AdClientLog.d("AdClientSDK", "Script download failed: " + urls[0], e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String script) {
        // Without a listener the result is dropped.
        if (listener == null) {
            return;
        }
        if (script != null && !script.isEmpty()) {
            listener.onLoadComplete(script);
        } else {
            listener.onLoadError();
        }
    }

    public interface Listener {
        void onLoadComplete(String script);

        void onLoadError();
    }
}
