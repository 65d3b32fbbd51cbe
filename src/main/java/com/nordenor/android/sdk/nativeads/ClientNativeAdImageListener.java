package com.nordenor.android.sdk.nativeads;

import android.widget.ImageView;

/**
 * Shows the images of a native ad: the renderer asks for each one, and hears how it went.
 */
public interface ClientNativeAdImageListener {
    /**
     * Called after the image was shown in the view.
     */
    void onShowImageSuccess(ImageView imageView, String url);

    void onShowImageFailed(ImageView imageView, String url, ImageDisplayError imageDisplayError);

    /**
     * Asks the app to load the URL into the view.
     */
    void onNeedToShowImage(ImageView imageView, String url);
}
