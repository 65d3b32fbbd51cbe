// Stand-in for the Mobvista SDK (com.mobvista.msdk): a rewarded video; shown, it plays to its end and rewards the user.
package com.mobvista.msdk.out;

import android.app.Activity;

public class MVRewardVideoHandler {
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MVRewardVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        MobVistaSDKFactory.getMobVistaSDK().answer(error -> {
            ready = error == null;
            if (ready) listener.onVideoLoadSuccess(unitId);
            else listener.onVideoLoadFail(error);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Plays nothing and reports a completed, rewarded close at once, whereas Mobvista plays the
     * video first.
     */
    public void show(String rewardId) {
        ready = false;
        listener.onAdShow();
        listener.onAdClose(true, "coins", 1);
    }

    public void clearVideoCache() {
        ready = false;
    }
}
