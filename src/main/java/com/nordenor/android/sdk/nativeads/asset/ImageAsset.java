package com.nordenor.android.sdk.nativeads.asset;

import android.graphics.Bitmap;

/**
 * An image of a native ad: a URL to fetch, or a bitmap the network already has.
 */
public class ImageAsset {
    private final String url;
    private Bitmap bitmap;
    private final int width;
    private final int height;

    /**
     * An asset built from a URL has no bitmap until one is set.
     */
    public ImageAsset(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * An asset built from a bitmap has a null URL.
     */
    public ImageAsset(Bitmap bitmap, int width, int height) {
        this.url = null;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Drops the bitmap, so the image is fetched again from its URL if needed. */
    public void clear() {
        bitmap = null;
    }
}
