package com.nordenor.android.sdk.view;

import android.content.Context;

/**
 * A full-screen ad: loaded ahead, shown when the app asks.
 */
public class AdClientInterstitial extends AbstractAdClientView {
    private boolean adLoaded;

    public AdClientInterstitial(Context context) {
        super(context);
    }

    @Override
    public void load() {
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void show() {
    }
}
