package unnamed;

/**
 * Hears what a network's video in the native ad's media view does.
 */
public interface NativeAdMediaCallback {
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoCompleted();

    void onVideoError();

    void onEnterFullscreen();

    void onExitFullscreen();
}
