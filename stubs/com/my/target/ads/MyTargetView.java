// Stand-in for myTarget's banner view: it loads on the main looper (no ad while a test has set
// noAd) and then shows the ad's text; a tap is a click.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.my.target.common.CustomParams;

public class MyTargetView extends FrameLayout {
    /** Set by a test: no ad is filled. */
    public static boolean noAd;

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(String reason, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }

    private final CustomParams customParams = new CustomParams();
    private MyTargetViewListener listener;
    private int slotId;

    public MyTargetView(Context context) {
        super(context);
    }

    public void init(int slotId, boolean trackingEnvironmentEnabled) {
        this.slotId = slotId;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (noAd) {
                listener.onNoAd("No ad", this);
                return;
            }
            TextView ad = new TextView(getContext());
            ad.setText("myTarget banner " + slotId);
            ad.setOnClickListener(v -> listener.onClick(this));
            addView(ad);
            listener.onLoad(this);
            listener.onShow(this);
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
