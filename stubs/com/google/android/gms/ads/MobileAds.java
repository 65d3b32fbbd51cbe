// Stand-in for the mobile-ads SDK (com.google.android.gms.ads): the SDK's entry. Its ads answer on
// the main looper; noFill, set by a test, makes every request fail with ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static boolean noFill;
    static final Handler handler = new Handler(Looper.getMainLooper());
    static String applicationId;
    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }

    /** Answers a request on the main looper: loaded, or failed while noFill is set. */
    static void answer(final AdListener listener, final Runnable loaded) {
        handler.post(() -> {
            if (noFill) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            } else {
                loaded.run();
                listener.onAdLoaded();
            }
        });
    }
}
