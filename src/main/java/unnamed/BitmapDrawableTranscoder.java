/*
 * Wraps a decoded bitmap resource in a GifDrawable and returns a resource that shares the source's
 * size and lifetime. The drawable is created once, at transcode time. getSize and recycle delegate
 * to the bitmap resource, so recycling the result frees the bitmap underneath.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * Shows a bitmap resource as a drawable; recycling the drawable's resource recycles the bitmap's.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, GifDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(Resources resources) {
        this.resources = resources;
    }

    @Override
    public Resource2<GifDrawable> transcode(final Resource2<Bitmap> toTranscode) {
        final GifDrawable drawable = new GifDrawable(resources, toTranscode.get());
        return new Resource2<GifDrawable>() {
            @Override
            public GifDrawable get() {
                return drawable;
            }

            @Override
            public int getSize() {
                return toTranscode.getSize();
            }

            @Override
            public void recycle() {
                toTranscode.recycle();
            }
        };
    }

    @Override
    public String getId() {
        return "BitmapDrawableTranscoder";
    }
}
