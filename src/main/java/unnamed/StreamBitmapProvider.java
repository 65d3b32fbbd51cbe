/*
 * Bundles the decoders and encoders used to turn input streams into bitmaps and to write them
 * back. The stream decoder is built from the given BitmapPool and DecodeFormat. The file decoder
 * wraps that same stream decoder, and each getter returns the same instance on every call.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;

/**
 * Provides the decoders and encoders for {@link Bitmap}s loaded from {@link InputStream}s.
 */
public class StreamBitmapProvider implements DataLoaderFactory<InputStream, Bitmap> {
    public final StreamBitmapDecoder streamDecoder;
    public final StreamEncoder sourceEncoder = new StreamEncoder();
    public final BitmapEncoder encoder;
    public final FileStreamDecoder<Bitmap> fileDecoder;

    public StreamBitmapProvider(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        streamDecoder = new StreamBitmapDecoder(bitmapPool, decodeFormat);
        encoder = new BitmapEncoder();
        // Wrapping streamDecoder makes file reads use the same pool and format as stream reads.
        fileDecoder = new FileStreamDecoder<>(streamDecoder);
    }

    @Override
    public ResourceDecoder<File, Bitmap> getFileDecoder() {
        return fileDecoder;
    }

    @Override
    public ResourceDecoder<InputStream, Bitmap> getStreamDecoder() {
        return streamDecoder;
    }

    @Override
    public Options<InputStream> getSourceEncoder() {
        return sourceEncoder;
    }

    @Override
    public DiskCacheStrategy<Bitmap> getEncoder() {
        return encoder;
    }
}
