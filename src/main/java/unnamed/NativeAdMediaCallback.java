package unnamed;

/**
 * The app's listener of a native ad's video, told what the network's media view does.
 */
public interface NativeAdMediaCallback {
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoCompleted();

    void onEnterFullscreen();

    void onExitFullscreen();
}
