// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): a full-screen video ad that
// loads one ad and, when shown, plays to its end and closes; events reach the listener on the main looper.
package com.smaato.soma.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.smaato.soma.AdSettings;
import com.smaato.soma.internal.requests.settings.UserSettings;

public class Video {
    final Handler handler = new Handler(Looper.getMainLooper());
    final AdSettings adSettings = new AdSettings();
    final UserSettings userSettings = new UserSettings();
    VASTAdListener listener;
    boolean ready;

    public Video(Context context) {
    }

    public void setVastAdListener(VASTAdListener listener) {
        this.listener = listener;
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void asyncLoadNewBanner() {
        handler.post(new Runnable() {
            public void run() {
                ready = !AdSettings.failure;
                if (ready) listener.onReadyToShow(); else listener.onFailedToLoadAd();
            }
        });
    }

    /**
     * Nothing appears here and the events fire at once, unlike Smaato, which plays the ad
     * full-screen.
     */
    public void show() {
        handler.post(new Runnable() {
            public void run() {
                if (ready) {
                    ready = false;
                    listener.onWillShow();
                    listener.onWillClose();
                }
            }
        });
    }
}
