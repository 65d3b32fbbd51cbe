// Stand-in for the In Loco Media ads SDK (com.inlocomedia.android.ads): a banner, which shows the ad's image once loaded and opens its link when tapped.
package com.inlocomedia.android.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

/**
 * Once the request is ready, shows its size as text, and on tap opens a page and reports leaving
 * the app; a missing size or a request error is reported as an error.
 */
public class AdView extends TextView {
    private AdType type;
    private AdViewListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setType(AdType type) {
        this.type = type;
    }

    public void setAdListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void setLoadOnAttach(boolean loadOnAttach) {
    }

    public void loadAd(AdRequest request) {
        if (type == null) {
            request.answer(() -> listener.onAdError(this, new AdError("No banner size")), error -> listener.onAdError(this, error));
            return;
        }
        request.answer(() -> {
            if (destroyed) return;
            setText("In Loco Media banner " + type);
            setOnClickListener(v -> {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appservestar.com/landing/inloco")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                listener.onAdLeftApplication(this);
            });
            listener.onAdViewReady(this);
        }, error -> listener.onAdError(this, error));
    }

    public void pause(boolean finishing) {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        setOnClickListener(null);
    }
}
