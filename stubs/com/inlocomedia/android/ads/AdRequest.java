// Stand-in for the In Loco Media ads SDK (com.inlocomedia.android.ads): an ad request, which answers on the main looper with an ad or, when the SDK is not set up or
// a test asked for failures, an error.
package com.inlocomedia.android.ads;

import android.os.Handler;
import android.os.Looper;

import com.inlocomedia.android.ads.profile.UserProfile;

import java.util.Locale;

public class AdRequest {
    /** Set by a test: every request then fails with this message. */
    public static volatile String failure;

    String adUnitId;
    UserProfile userProfile;
    Locale locale;
    boolean taggedForChildren;

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setTaggedForChildren(boolean taggedForChildren) {
        this.taggedForChildren = taggedForChildren;
    }

    /** Runs the answer on the main looper: ready, or failed with the error. */
    public void answer(final Ready ready, final Failed failed) {
        final String error = InLocoMedia.options == null || InLocoMedia.options.adsKey == null ? "SDK not initialized"
                : adUnitId == null ? "No ad unit" : failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (error != null) {
                    failed.run(new AdError(error));
                } else {
                    ready.run();
                }
            }
        });
    }

    public interface Ready {
        void run();
    }

    public interface Failed {
        void run(AdError error);
    }
}
