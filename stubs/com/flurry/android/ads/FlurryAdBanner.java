// Stand-in for the Flurry SDK (com.flurry.android.ads): a banner of an ad space, shown in the given
// container. It fetches on the main looper (fails while FlurryAgent.noFill is set); displayed, it
// shows a line of text, and a tap reports a click.
package com.flurry.android.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

public class FlurryAdBanner {
    private final Context context;
    private final ViewGroup container;
    private final String adSpace;
    private FlurryAdBannerListener listener;

    public FlurryAdBanner(Context context, ViewGroup container, String adSpace) {
        this.context = context;
        this.container = container;
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdBannerListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        FlurryAdNative.handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (FlurryAgent.noFill) {
                listener.onError(this, FlurryAdErrorType.FETCH, 1);
            } else {
                listener.onFetched(this);
            }
        });
    }

    public void displayAd() {
        TextView text = new TextView(context);
        text.setText("Flurry banner " + adSpace);
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(this);
            }
        });
        container.removeAllViews();
        container.addView(text);
        if (listener != null) {
            listener.onRendered(this);
        }
    }

    public void destroy() {
        listener = null;
        container.removeAllViews();
    }
}
