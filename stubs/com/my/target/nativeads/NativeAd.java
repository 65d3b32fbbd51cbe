// Stand-in for myTarget's native ad: it loads on the main looper (no ad while a test has set
// noAd); a registered view counts as shown once it is attached to a window, and a tap on one of
// its clickable views opens the ad and is a click.
package com.my.target.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.my.target.common.CustomParams;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.List;

public class NativeAd {
    /** Set by a test: no ad is filled. */
    public static boolean noAd;

    public interface NativeAdListener {
        void onLoad(NativeAd nativeAd);

        void onNoAd(String reason, NativeAd nativeAd);

        void onClick(NativeAd nativeAd);

        void onShow(NativeAd nativeAd);

        void onVideoPlay(NativeAd nativeAd);

        void onVideoPause(NativeAd nativeAd);

        void onVideoComplete(NativeAd nativeAd);
    }

    private final int slotId;
    private final CustomParams customParams = new CustomParams();
    private final Handler main = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;
    private NativePromoBanner banner;
    private List<View> clickableViews;

    public NativeAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    /**
     * Both settings are ignored here, so nothing is preloaded; in myTarget they decide whether the
     * ad's images and video are loaded before onLoad.
     */
    public void setAutoLoadImages(boolean autoLoadImages) {
    }

    public void setAutoLoadVideo(boolean autoLoadVideo) {
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            if (noAd) {
                listener.onNoAd("No ad", this);
            } else {
                banner = new NativePromoBanner(slotId);
                listener.onLoad(this);
            }
        });
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    public void registerView(View view, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                // Every clickable view opens the same fixed landing page, whatever the banner
                // holds; myTarget follows the loaded ad's own link.
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appservestar.com/landing/mytarget"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                listener.onClick(this);
            });
        }
        // onShow comes as soon as the view is attached to a window, checked every 100 ms; myTarget
        // counts a show only once the view is actually visible on screen.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (NativeAd.this.clickableViews != clickableViews) {
                    return;
                }
                if (view.isAttachedToWindow()) {
                    listener.onShow(NativeAd.this);
                } else {
                    main.postDelayed(this, 100);
                }
            }
        });
    }

    public void unregisterView() {
        if (clickableViews != null) {
            for (View clickable : clickableViews) {
                clickable.setOnClickListener(null);
            }
        }
        clickableViews = null;
    }
}
