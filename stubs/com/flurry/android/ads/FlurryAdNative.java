// Stand-in for the Flurry SDK (com.flurry.android.ads): a native ad of an ad space. It fetches on
// the main looper (fails while FlurryAgent.noFill is set); its tracking view logs an impression,
// and a tap on it opens the ad's landing page and reports the click.
package com.flurry.android.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryAdNative {
    static final Handler handler = new Handler(Looper.getMainLooper());
    private final String adSpace;
    private FlurryAdNativeListener listener;
    private final Map<String, FlurryAdNativeAsset> assets = new HashMap<>();
    private View trackingView;

    public FlurryAdNative(Context context, String adSpace) {
        this.adSpace = adSpace;
    }

    /**
     * Targeting is ignored here, so enabling test ads changes nothing; the Flurry SDK applies
     * targeting to the ad request.
     */
    public void setTargeting(FlurryAdTargeting targeting) {
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (FlurryAgent.noFill) {
                listener.onError(this, FlurryAdErrorType.FETCH, 1);
                return;
            }
            // Fixed assets stand in for a served ad; the Flurry SDK fetches them from its servers.
            String[] values = {"headline", "Flurry ad " + adSpace, "summary", "An ad of Flurry's ad space.",
                    "callToAction", "Open", "appRating", "9/10", "secImage", "http://appservestar.com/images/ad_icon.png",
                    "secHqImage", "http://appservestar.com/images/ad_main.png", "secHqBrandingLogo", "http://appservestar.com/images/ad_icon.png"};
            for (int i = 0; i < values.length; i += 2) {
                assets.put(values[i], new FlurryAdNativeAsset(values[i + 1]));
            }
            listener.onFetched(this);
        });
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return assets.get(name);
    }

    public void setTrackingView(View view) {
        trackingView = view;
        view.setOnClickListener(v -> {
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("http://appservestar.com/landing/flurry"));
            v.getContext().startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (listener != null) {
                listener.onClicked(this);
            }
        });
        handler.post(() -> {
            if (listener != null && trackingView != null) {
                listener.onImpressionLogged(this);
            }
        });
    }

    public void removeTrackingView() {
        if (trackingView != null) {
            trackingView.setOnClickListener(null);
            trackingView = null;
        }
    }

    public void destroy() {
        listener = null;
        assets.clear();
    }
}
