/*
 * Wraps a view provided for a banner and exposes it as a WebView only when it is one.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

/**
 * A wrapper for all provided banner types.
 */
public class BannerWrapper extends BaseWebViewAd
{
    public final View view;

    public BannerWrapper(View view)
    {
        this.view = view;
    }

    public View getView()
    {
        return view;
    }

    @Override
    public WebView getWebView()
    {
        // Null for any other kind of view, so callers must check before using it as a WebView.
        return view instanceof WebView ? (WebView) view : null;
    }

    public boolean keepAttached()
    {
        // Always false here; subclasses may override it.
        return false;
    }
}
