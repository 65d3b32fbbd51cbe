/*
 * Decodes an InputStream into a Bitmap through a Downsampler, using the given pool, size and
 * format. The bitmap is wrapped as a pooled resource tied to that same pool, and the cache id is
 * built from the downsampler id and the format name.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  public final Downsampler downSampler;
  public BitmapPool bitmapPool;
  public DecodeFormat decodeFormat;
  public String cachedId;

  public StreamBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
    // Uses Downsampler.DEFAULT when no downsampler is given.
    this(Downsampler.DEFAULT, bitmapPool, decodeFormat);
  }

  public StreamBitmapDecoder(Downsampler downSampler, BitmapPool bitmapPool,
                             DecodeFormat decodeFormat) {
    this.downSampler = downSampler;
    this.bitmapPool = bitmapPool;
    this.decodeFormat = decodeFormat;
  }

  @Override
  public Resource2<Bitmap> decode(
      InputStream source,
      int width,
      int height) {
    Bitmap bitmap = downSampler.decode(source, bitmapPool,
        width, height, decodeFormat);
    return PooledBitmapResource.obtain(bitmap, bitmapPool);
  }

  @Override
  public String getId() {
    // The id is built on the first call and then cached, so later writes to the public
    // decodeFormat field leave the returned id unchanged.
    if (cachedId == null) {
      cachedId = "StreamBitmapDecoder.com.bumptech.glide.load.resource.bitmap"
          + downSampler.getId() + decodeFormat.name();
    }
    return cachedId;
  }
}
