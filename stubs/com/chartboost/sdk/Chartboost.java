// Stand-in for the Chartboost SDK (com.chartboost.sdk, not served by any registry): caches a rewarded video
// per location and plays it to its end when shown; events reach the delegate on the main looper.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    /** Set by a test: caching finds no ad. */
    public static boolean failure;
    static ChartboostDelegate delegate;
    static final Set<String> cached = new HashSet<>();
    static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Empty in this stub; the Chartboost SDK starts its session with these credentials.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static boolean hasRewardedVideo(String location) {
        return cached.contains(location);
    }

    public static void cacheRewardedVideo(final String location) {
        handler.post(new Runnable() {
            public void run() {
                if (failure) {
                    delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
                } else {
                    cached.add(location);
                    delegate.didCacheRewardedVideo(location);
                }
            }
        });
    }

    public static void showRewardedVideo(final String location) {
        handler.post(new Runnable() {
            public void run() {
                if (cached.remove(location) && delegate.shouldDisplayRewardedVideo(location)) {
                    delegate.didDisplayRewardedVideo(location);
                    delegate.didCompleteRewardedVideo(location, 1);
                    delegate.didCloseRewardedVideo(location);
                    delegate.didDismissRewardedVideo(location);
                }
            }
        });
    }
}
