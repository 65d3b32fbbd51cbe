// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a native ad. It loads on the
// main looper (fails while AdSettings.noFill is set); a registered view logs an impression, and a
// tap on one of its clickable views opens the ad's landing page and reports the click.
package com.facebook.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeAd implements Ad {
    public static class Image {
        private final String url;
        private final int width;
        private final int height;

        Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    static final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private AdListener listener;
    private boolean loaded;
    private final List<View> registered = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdSettings.noFill) {
                listener.onError(this, AdError.NO_FILL);
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public Image getAdIcon() {
        return loaded ? new Image("http://appservestar.com/images/ad_icon.png", 96, 96) : null;
    }

    public Image getAdCoverImage() {
        return loaded ? new Image("http://appservestar.com/images/ad_main.png", 320, 160) : null;
    }

    /**
     * This stub reuses the ad icon as the AdChoices icon; the real SDK supplies its own AdChoices
     * image.
     */
    public Image getAdChoicesIcon() {
        return getAdIcon();
    }

    public String getAdChoicesLinkUrl() {
        return loaded ? "http://appservestar.com/landing/adchoices" : null;
    }

    public String getAdTitle() {
        return loaded ? "Facebook ad " + placementId : null;
    }

    public String getAdSubtitle() {
        return loaded ? "Audience Network" : null;
    }

    public String getAdBody() {
        return loaded ? "An ad of Facebook's native placement." : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Install now" : null;
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view));
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            registered.add(clickable);
            clickable.setOnClickListener(v -> {
                Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appservestar.com/landing/facebook"));
                v.getContext().startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
        }
        // This stub logs the impression on the next main-looper turn after registration, whether
        // or not the ad loaded or is on screen; the real SDK waits until the ad is shown.
        handler.post(() -> {
            if (listener != null && !registered.isEmpty()) {
                listener.onLoggingImpression(this);
            }
        });
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
