// Stand-in for the mobile-ads SDK (com.google.android.gms.ads.formats): a native ad; a tap on one
// of its bound views opens its landing page and leaves the app.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }

    final AdListener listener;

    NativeAd(AdListener listener) {
        this.listener = listener;
    }

    void click(Context context) {
        listener.onAdOpened();
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appservestar.com/landing/admob"));
        context.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        listener.onAdLeftApplication();
    }
}
