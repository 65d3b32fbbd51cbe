package com.nordenor.android.sdk.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Creates the view of a native ad from the binder's layout.
 */
public class AdClientNativeAdRenderer {
    private final AdClientNativeAdBinder binder;
    private ClientNativeAdImageListener clientNativeAdImageListener;

    public AdClientNativeAdRenderer(AdClientNativeAdBinder binder) {
        this.binder = binder;
    }

    public AdClientNativeAdBinder getBinder() {
        return binder;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(binder.getLayoutId(), parent, false);
    }

    public void setClientNativeAdImageListener(ClientNativeAdImageListener clientNativeAdImageListener) {
        this.clientNativeAdImageListener = clientNativeAdImageListener;
    }

    public ClientNativeAdImageListener getClientNativeAdImageListener() {
        return clientNativeAdImageListener;
    }
}
