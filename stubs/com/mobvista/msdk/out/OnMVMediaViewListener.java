// Stand-in for the Mobvista SDK (com.mobvista.msdk): the media view's events.
package com.mobvista.msdk.out;

public interface OnMVMediaViewListener {
    void onEnterFullscreen();

    void onExitFullscreen();

    void onStartRedirection(Campaign campaign, String url);

    void onFinishRedirection(Campaign campaign, String url);

    void onRedirectionFailed(Campaign campaign, String url);

    void onVideoAdClicked(Campaign campaign);
}
