// Stand-in for the mobile-ads SDK's web view backed JavaScript engine (zzuw).
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import com.google.android.gms.ads.internal.gmsg.zzv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores handlers by path, returns itself as receiver, and destroys its web view.
 */
public final class zzuw implements zzuu {
    private final WebView webView;
    public final Map<String, zzv<?>> handlers = new ConcurrentHashMap<>();

    public zzuw(WebView webView) {
        this.webView = webView;
    }

    public static WebView a(zzuw engine) {
        return engine.webView;
    }

    @Override
    public void b(String path, zzv<?> handler) {
        handlers.put(path, handler);
    }

    @Override
    public zzwb a() {
        return this;
    }

    @Override
    public void destroy() {
        webView.destroy();
    }
}
