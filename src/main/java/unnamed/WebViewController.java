/*
 * Forwards pause and resume to the wrapped WebView's onPause and onResume; each call does nothing
 * when the controller was built with a null WebView.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;

/**
 * A wrapper for WebView related controlling capabilities
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WebViewController {

    public final WebView webView;

    public WebViewController(WebView webView) {
        this.webView = webView;
    }

    public void pause(){
        if (webView != null) {
            webView.onPause();
        }
    }

    public void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }


}
