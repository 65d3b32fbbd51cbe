// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a banner. It loads on the main
// looper (fails while AdSettings.noFill is set) and shows a line of text; a tap reports a click.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NativeAd.handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdSettings.noFill) {
                listener.onError(this, AdError.NO_FILL);
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("Facebook banner " + placementId);
            text.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            removeAllViews();
            addView(text);
            listener.onAdLoaded(this);
            listener.onLoggingImpression(this);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
