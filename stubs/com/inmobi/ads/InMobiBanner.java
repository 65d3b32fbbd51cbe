// Stand-in for the InMobi SDK (com.inmobi): a banner, which shows its ad once loaded and opens its link when tapped.
package com.inmobi.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import java.util.Map;

public class InMobiBanner extends TextView {
    public enum AnimationType { ANIMATION_OFF, ANIMATION_ALPHA }

    private final long placementId;
    private BannerAdListener listener;

    public InMobiBanner(Activity activity, long placementId) {
        super(activity);
        this.placementId = placementId;
    }

    public void setAnimationType(AnimationType type) {
    }

    /**
     * Ignored in this stub, which never refreshes the banner, unlike InMobi, which refreshes
     * banners on its own unless this is turned off.
     */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    public void load() {
        InMobiAdRequestStatus.answer(status -> {
            if (status != null) {
                listener.onAdLoadFailed(this, status);
                return;
            }
            // Shows plain text with the placement id, where InMobi renders the served ad.
            setText("InMobi banner " + placementId);
            setOnClickListener(v -> {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appservestar.com/landing/inmobi")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                listener.onUserLeftApplication(this);
            });
            listener.onAdLoadSucceeded(this);
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public interface BannerAdListener {
        void onAdLoadSucceeded(InMobiBanner banner);

        void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status);

        void onAdDisplayed(InMobiBanner banner);

        void onAdDismissed(InMobiBanner banner);

        void onAdInteraction(InMobiBanner banner, Map<Object, Object> params);

        void onAdRewardActionCompleted(InMobiBanner banner, Map<Object, Object> rewards);

        void onUserLeftApplication(InMobiBanner banner);
    }
}
