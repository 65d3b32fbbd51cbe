// Stand-in for the Pubnative SDK's native ad helper: reads the ad's assets, and tracks a view
// (one impression once it is attached to a window; a tap opens the ad and is a click).
package net.pubnative.sdk.core.adapter.request;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import net.pubnative.sdk.core.request.PNAdModel;

public class PubnativeHelper {
    private PNAdModel adModel;
    private ViewGroup trackedView;
    private boolean impressionSent;

    public void setAdModel(PNAdModel adModel) {
        this.adModel = adModel;
    }

    public PNAdModel getAdModel() {
        return adModel;
    }

    public String getTitle() {
        return adModel.getTitle();
    }

    public String getDescription() {
        return adModel.getDescription();
    }

    public String getIconUrl() {
        return adModel.getIconUrl();
    }

    public String getBannerUrl() {
        return adModel.getBannerUrl();
    }

    public String getCallToAction() {
        return adModel.getCallToAction();
    }

    public float getStarRating() {
        return adModel.getStarRating();
    }

    public String getContentInfoImageUrl() {
        return adModel.getContentInfoImageUrl();
    }

    public String getContentInfoClickUrl() {
        return adModel.getContentInfoClickUrl();
    }

    public void startTracking(final ViewGroup view) {
        trackedView = view;
        view.setOnClickListener(v -> {
            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adModel.getClickUrl()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (adModel.getListener() != null) {
                adModel.getListener().onPNAdClick(adModel);
            }
        });
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (trackedView != view || impressionSent) {
                    return;
                }
                if (!view.isAttachedToWindow()) {
                    main.postDelayed(this, 100);
                } else if (adModel.getListener() != null) {
                    impressionSent = true;
                    adModel.getListener().onPNAdImpression(adModel);
                }
            }
        });
    }

    public void stopTracking() {
        if (trackedView != null) {
            trackedView.setOnClickListener(null);
        }
        trackedView = null;
    }
}
