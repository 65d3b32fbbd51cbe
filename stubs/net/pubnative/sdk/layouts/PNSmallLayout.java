// Stand-in for the Pubnative SDK's small (banner) layout: it loads on the main looper (fails
// while a test has set noFill); a tracked view counts one impression once attached to a window,
// and a tap is a click.
package net.pubnative.sdk.layouts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public class PNSmallLayout extends PNLayout {
    /** Set by a test: no ad is filled. */
    public static boolean noFill;

    private final Handler main = new Handler(Looper.getMainLooper());
    private LoadListener loadListener;
    private TrackListener trackListener;
    private String placementName;
    private TextView view;
    private boolean tracking;

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void load(Context context, String appToken, String placementName) {
        this.placementName = placementName;
        main.post(() -> {
            if (noFill) {
                loadListener.onPNLayoutLoadFail(this, new Exception("Pubnative: no fill"));
            } else {
                loadListener.onPNLayoutLoadFinish(this);
            }
        });
    }

    /**
     * A plain text view here; Pubnative renders the ad's own banner layout.
     */
    public View getView(Context context) {
        if (view == null) {
            view = new TextView(context);
            view.setText("Pubnative banner " + placementName);
        }
        return view;
    }

    public void setTrackListener(TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    public void startTrackingView() {
        tracking = true;
        view.setOnClickListener(v -> trackListener.onPNLayoutTrackClick(this));
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!tracking) {
                    return;
                }
                if (view.isAttachedToWindow()) {
                    trackListener.onPNLayoutTrackImpression(PNSmallLayout.this);
                } else {
                    main.postDelayed(this, 100);
                }
            }
        });
    }

    public void stopTrackingView() {
        tracking = false;
        if (view != null) {
            view.setOnClickListener(null);
        }
    }
}
