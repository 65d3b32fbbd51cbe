/*
 * Decodes a ParcelFileDescriptor into a Bitmap scaled toward the requested width and height in the
 * configured format, using the Downsampler with the bitmap pool. It wraps the result in a
 * PooledBitmapResource tied to the same pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class FileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final Downsampler downsampler;
    public final BitmapPool bitmapPool;

    public DecodeFormat decodeFormat;

    public FileDescriptorBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        // Uses a new Downsampler for each decoder built this way.
        this(new Downsampler(), bitmapPool, decodeFormat);
    }

    public FileDescriptorBitmapDecoder(Downsampler downsampler, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.downsampler = downsampler;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    @Override
    public Resource2<Bitmap> decode(ParcelFileDescriptor source, int outWidth, int outHeight) throws IOException {
        final Bitmap bitmap = downsampler.decode(source, bitmapPool, outWidth, outHeight, decodeFormat);

        // The resource carries the pool so the bitmap can go back to it once the resource is
        // released.
        return PooledBitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public String getId() {
        // Fixed identifier string for this decoder, the same for every instance and configuration.
        return "FileDescriptorBitmapDecoder.com.bumptech.glide.load.data.bitmap";// NON-NLS
    }
}
