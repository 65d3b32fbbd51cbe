package com.nordenor.android.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.AdFormat;
import unnamed.AdNetworkAdapter;
import unnamed.InterstitialWrapper;

/**
 * A full-screen ad: loaded ahead, shown when the app asks. The server's own HTML ad shows in
 * the SDK's screen (InterstitialActivity); a network's interstitial or rewarded ad shows itself.
 */
public class AdClientInterstitial extends AdClientView {
    public InterstitialWrapper interstitial;
    public Activity screen;
    public boolean destroyOnClose;

    public AdClientInterstitial(Context context) {
        super(context);
        setPlacementType(AdFormat.INTERSTITIAL);
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    @Override
    public void loadFromNetwork(AdNetworkAdapter adapter) throws Exception {
        // Picks the rewarded or interstitial ad at load time, so setRewarded must come before
        // load.
        interstitial = isRewarded() ? adapter.getProvidedRewarded(getContext(), this) : adapter.getProvidedInterstitial(getContext(), this);
        // A non-null ad is not yet loaded; its network listener reports that.
        if (interstitial == null) {
            onAdFailed("No interstitial from the network");
        }
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void show() {
        if (!adLoaded) {
            return;
        }
        // Cleared before showing, so a second show does nothing until the next load; adReceived
        // stays true, so repeated load callbacks stay silent.
        adLoaded = false;
        if (interstitial != null) {
            interstitial.showAd();
        } else {
            // The view is handed to the activity through a static field. NEW_TASK lets the context
            // start it even when that context is not an activity.
            InterstitialActivity.showing = this;
            getContext().startActivity(new Intent(getContext(), InterstitialActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public boolean isFullscreen() {
        return screen != null;
    }

    @Override
    public void closeFullscreen(boolean notifyClosed) {
        // Screen is nulled before destroy, so destroy does not defer again.
        if (screen != null) {
            screen.finish();
            screen = null;
        }
        if (notifyClosed) {
            onAdClosed();
        }
        if (destroyOnClose) {
            destroy();
        }
    }

    @Override
    public void closeAd() {
        closeFullscreen(true);
    }

    @Override
    public void pause() {
        super.pause();
        if (interstitial != null) interstitial.pause();
    }

    @Override
    public void resume() {
        super.resume();
        if (interstitial != null) interstitial.resume();
    }

    /** An HTML ad on screen is destroyed when it closes, so the app may destroy it as it shows. */
    @Override
    public void destroy() {
        // While the HTML screen is up or about to open, destroying is put off until
        // closeFullscreen.
        if (screen != null || InterstitialActivity.showing == this) {
            destroyOnClose = true;
            return;
        }
        super.destroy();
        if (interstitial != null) interstitial.destroy();
    }

    /** The SDK's full-screen screen that shows the interstitial's HTML ad with its close button. */
    public static class InterstitialActivity extends Activity {
        public static AdClientInterstitial showing;
        public AdClientInterstitial interstitial;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Taking the view and clearing the field means a recreated activity finds null and
            // finishes.
            interstitial = showing;
            showing = null;
            if (interstitial == null) {
                finish();
                return;
            }
            // A view may have only one parent, so it leaves the app's layout first.
            if (interstitial.getParent() != null) {
                ((ViewGroup) interstitial.getParent()).removeView(interstitial);
            }
            LayoutParams corner = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            corner.addRule(ALIGN_PARENT_RIGHT);
            // Removing and re-adding pins the close button to the top right; removing a non-child
            // does nothing.
            interstitial.removeView(interstitial.getCloseButton());
            interstitial.addView(interstitial.getCloseButton(), corner);
            setContentView(interstitial);
            interstitial.screen = this;
            interstitial.session.updateAdState();
        }

        /** The ad runs while its screen is in front, as the app's own screens pause and resume it. */
        @Override
        protected void onResume() {
            super.onResume();
            if (interstitial != null) interstitial.resume();
        }

        @Override
        protected void onPause() {
            if (interstitial != null) interstitial.pause();
            super.onPause();
        }

        @Override
        public void onBackPressed() {
            // Back closes the ad and notifies the app, instead of only finishing the screen.
            interstitial.closeAd();
        }
    }
}
