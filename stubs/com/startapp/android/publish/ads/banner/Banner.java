// Stand-in for the StartApp SDK's banner: it loads on the main looper once created (no ad while
// a test has set noFill) and then shows the ad's text; a tap is a click.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Banner extends FrameLayout {
    /** Set by a test: no ad is filled. */
    public static boolean noFill;

    public Banner(Context context, BannerListener listener) {
        super(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            TextView ad = new TextView(context);
            ad.setText("StartApp banner");
            ad.setOnClickListener(v -> listener.onClick(this));
            addView(ad);
            listener.onReceiveAd(this);
        });
    }
}
