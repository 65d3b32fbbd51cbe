// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): a banner view that loads one
// ad, shows it, and opens its landing page when tapped; events reach the listeners on the main looper.
package com.smaato.soma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smaato.soma.internal.requests.settings.UserSettings;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    final Handler handler = new Handler(Looper.getMainLooper());
    final AdSettings adSettings = new AdSettings();
    final UserSettings userSettings = new UserSettings();
    final List<AdListenerInterface> adListeners = new ArrayList<>();
    BannerStateListener bannerStateListener;

    public BannerView(Context context) {
        super(context);
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    /**
     * Ignored here, so a banner is loaded only when asyncLoadNewBanner is called; Smaato's view
     * loads new ads on a timer while auto-reload is enabled.
     */
    public void setAutoReloadEnabled(boolean enabled) {
    }

    public void addAdListener(AdListenerInterface listener) {
        adListeners.add(listener);
    }

    public void setBannerStateListener(BannerStateListener listener) {
        bannerStateListener = listener;
    }

    public void asyncLoadNewBanner() {
        handler.post(new Runnable() {
            public void run() {
                if (!AdSettings.failure) {
                    TextView ad = new TextView(getContext());
                    ad.setText("Smaato banner");
                    ad.setOnClickListener(new OnClickListener() {
                        public void onClick(android.view.View view) {
                            bannerStateListener.onWillOpenLandingPage(BannerView.this);
                        }
                    });
                    addView(ad);
                }
                for (AdListenerInterface listener : adListeners) {
                    listener.onReceiveAd(BannerView.this, AdSettings.failure ? "No ad" : null);
                }
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
