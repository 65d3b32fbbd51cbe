// Stand-in for the Mobvista SDK (com.mobvista.msdk): the view that plays a native ad's video; playback events arrive through its on* methods.
package com.mobvista.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.OnMVMediaViewListener;

public class MVMediaView extends FrameLayout {
    private Campaign campaign;
    private OnMVMediaViewListener listener;

    public MVMediaView(Context context) {
        super(context);
    }

    public void setAllowLoopPlay(boolean allow) {
    }

    public void setIsAllowFullScreen(boolean allow) {
    }

    /**
     * Stores the ad but plays nothing, unlike Mobvista, whose view plays the ad's video.
     */
    public void setNativeAd(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setOnMediaViewListener(OnMVMediaViewListener listener) {
        this.listener = listener;
    }

    public void OnBufferingStart(String message) {
    }

    public void OnBufferingEnd() {
    }

    public void onPlayStarted(int mute) {
    }

    public void onPlayProgress(int progress, int duration) {
    }

    public void onPlayCompleted() {
    }

    public void onPlayError(String message) {
    }

    public void onPlaySetDataSourceError(String message) {
    }

    public void destory() {
        campaign = null;
        listener = null;
    }
}
