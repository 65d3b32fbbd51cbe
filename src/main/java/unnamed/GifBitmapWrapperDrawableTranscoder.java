package unnamed;

import android.graphics.Bitmap;

/**
 * Turns a GIF-or-bitmap wrapper into a drawable resource.
 */
public class GifBitmapWrapperDrawableTranscoder
    implements ResourceTranscoder<GifWrapper, GifDrawable> {

  public final ResourceTranscoder<Bitmap, GifDrawable> bitmapTranscoder;

  public GifBitmapWrapperDrawableTranscoder(ResourceTranscoder<Bitmap, GifDrawable> bitmapTranscoder) {
    this.bitmapTranscoder = bitmapTranscoder;
  }

  @Override
  public Resource2<GifDrawable> transcode(Resource2<GifWrapper> toTranscode) {
    GifWrapper gifBitmap = toTranscode.get();
    // When a bitmap is present, it takes priority and goes through the bitmap transcoder;
    // otherwise the GIF resource is returned.
    Resource2<Bitmap> bitmapResource = gifBitmap.getBitmapResource();
    return bitmapResource != null ? bitmapTranscoder.transcode(bitmapResource) :
        gifBitmap.getGifResource();
  }

  @Override
  public String getId() {
    return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
  }
}
