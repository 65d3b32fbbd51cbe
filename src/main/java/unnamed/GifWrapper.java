/*
 * Pairs a bitmap resource with a GIF drawable resource, either of which may be null.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A decoded image: a bitmap, or else a GIF drawable.
 */
public class GifWrapper {
    public final Resource2<Bitmap> bitmapResource;
    /**
     * Null in every wrapper built by GifWrapperProvider.wrap, which sets only the bitmap.
     */
    public final Resource2<GifDrawable> gifResource;

    public GifWrapper(Resource2<Bitmap> bitmapResource, Resource2<GifDrawable> gifResource) {
        this.bitmapResource = bitmapResource;
        this.gifResource = gifResource;
    }

    public Resource2<Bitmap> getBitmapResource() {
        return bitmapResource;
    }

    public Resource2<GifDrawable> getGifResource() {
        return gifResource;
    }
}
