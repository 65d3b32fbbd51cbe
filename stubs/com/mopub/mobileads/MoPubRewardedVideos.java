// Stand-in for the MoPub SDK's rewarded videos: a video loads on the main looper (failure while
// a test has set noFill); showing a loaded one plays it to its end, which earns the reward, and
// closes it.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    /** Set by a test: no video is filled. */
    public static boolean noFill;

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static MoPubRewardedVideoListener listener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        MoPubRewardedVideos.listener = listener;
    }

    public static void loadRewardedVideo(String adUnitId) {
        main.post(() -> {
            if (noFill) {
                listener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
            } else {
                loaded.add(adUnitId);
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static void showRewardedVideo(String adUnitId) {
        boolean ready = loaded.remove(adUnitId);
        main.post(() -> {
            if (!ready) {
                listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE);
                return;
            }
            listener.onRewardedVideoStarted(adUnitId);
            // The reward is always one coin in this stub; MoPub takes it from the ad unit's
            // settings.
            listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward("coins", 1));
            listener.onRewardedVideoClosed(adUnitId);
        });
    }
}
