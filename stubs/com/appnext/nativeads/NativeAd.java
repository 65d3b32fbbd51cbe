// Stand-in for the Appnext SDK's native ad: it loads on the main looper (an error while a test
// has set noFill); its view counts one impression once attached to a window, and a tap on a
// registered view opens the ad and is a click.
package com.appnext.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.appnext.core.AppnextError;

import java.util.List;

public class NativeAd {
    /** Set by a test: no ad is filled. */
    public static boolean noFill;

    private final String placementId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;
    private boolean loaded;
    private NativeAdView view;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Both privacy-policy setters are empty here and change nothing, unlike the real SDK, which
     * styles its privacy icon with them.
     */
    public void setPrivacyPolicyColor(int color) {
    }

    public void setPrivacyPolicyPosition(int position) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored here, so its categories and options never shape the ad, unlike the
     * real SDK.
     */
    public void loadAd(NativeAdRequest request) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (noFill) {
                listener.onError(this, new AppnextError("No Ads"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdTitle() {
        return "Appnext ad " + placementId;
    }

    public String getAdDescription() {
        return "An ad of Appnext's native placement.";
    }

    public String getCategories() {
        return "Weather";
    }

    public String getStoreRating() {
        return "4.2";
    }

    public String getCTAText() {
        return "Install";
    }

    public String getIconURL() {
        return "http://appservestar.com/images/ad_icon.png";
    }

    public String getWideImageURL() {
        return "http://appservestar.com/images/ad_main.png";
    }

    public String getVideoUrl() {
        return "";
    }

    public void registerClickableViews(List<View> views) {
        for (View clickable : views) {
            clickable.setOnClickListener(v -> {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appservestar.com/landing/appnext"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
        }
    }

    public void setNativeAdView(final NativeAdView view) {
        this.view = view;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (NativeAd.this.view != view || listener == null || !loaded) {
                    return;
                }
                if (view.isAttachedToWindow()) {
                    listener.adImpression(NativeAd.this);
                } else {
                    main.postDelayed(this, 100);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        view = null;
    }
}
