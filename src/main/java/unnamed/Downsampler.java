package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images at the largest power-of-two reduction that still covers the requested size
 * (a size of 0 or less keeps the original), reusing a pooled bitmap of the decoded size.
 */
public class Downsampler {
    public static final Downsampler DEFAULT = new Downsampler();
    /**
     * How much of a stream is kept to read it again after its header.
     */
    public static final int MARK_LIMIT = 5 * 1024 * 1024;

    public Bitmap decode(InputStream is, BitmapPool pool, int width, int height, DecodeFormat format) {
        final BufferedInputStream in = new BufferedInputStream(is, 16 * 1024);
        // Marked before the bounds pass so the stream can be rewound; a header longer than 5 MiB
        // makes the rewind fail and decode return null.
        in.mark(MARK_LIMIT);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        // A failed rewind or an unreadable header gives null instead of an exception.
        if (!reset(in) || options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Doubles while the halved image still covers both requested sides: 1000x800 asked for
        // 300x300 gives 2 (500x400), not 4 (250x200).
        while (width > 0 && height > 0 && options.outWidth / (sampleSize * 2) >= width
                && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inMutable = true;
        options.inPreferredConfig = format == DecodeFormat.PREFER_RGB_565
                ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        // The pool is asked for the full decoded size, so it is asked only when no sampling
        // applies.
        if (sampleSize == 1) {
            options.inBitmap = pool.getDirty(options.outWidth, options.outHeight, options.inPreferredConfig);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IllegalArgumentException e) {
            // The pooled bitmap could not be reused: give it back and decode into a new one.
            pool.put(options.inBitmap);
            options.inBitmap = null;
            // The first attempt consumed the stream, so it is rewound before the retry.
            return reset(in) ? BitmapFactory.decodeStream(in, null, options) : null;
        }
    }

    public Bitmap decode(ParcelFileDescriptor fd, BitmapPool pool, int width, int height, DecodeFormat format) {
        // The descriptor stays open; its owner closes it.
        return decode(new FileInputStream(fd.getFileDescriptor()), pool, width, height, format);
    }

    public static boolean reset(InputStream in) {
        try {
            in.reset();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public String getId() {
        return "Downsampler.AT_LEAST";
    }
}
