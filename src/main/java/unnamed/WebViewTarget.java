/*
 * Specialises ViewTarget for WebView and adds no behaviour of its own.
 */
package unnamed;

import android.webkit.WebView;

public class WebViewTarget extends ViewTarget<WebView> {

    public WebViewTarget() {
    }
}
