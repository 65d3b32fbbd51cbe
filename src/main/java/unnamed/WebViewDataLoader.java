/*
 * Runnable that loads the given HTML string as UTF-8 text/html into the web view obtained through
 * zzuw.a.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzuw;

public final class WebViewDataLoader implements Runnable {
    public final zzuw webView;
    public final String html;

    public WebViewDataLoader(zzuw webView, String html) {
        this.webView = webView;
        this.html = html;
    }

    @Override
    public final void run() {
        zzuw.a(this.webView).loadData(this.html, "text/html", "UTF-8");
    }
}
