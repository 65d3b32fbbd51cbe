// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): an interstitial that loads
// one ad and, when shown, is shown and closed, as the full-screen video ad it extends does; events reach
// the listener on the main looper.
package com.smaato.soma.interstitial;

import android.content.Context;

import com.smaato.soma.video.Video;

public class Interstitial extends Video {
    public Interstitial(Context context) {
        super(context);
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        setVastAdListener(listener);
    }
}
