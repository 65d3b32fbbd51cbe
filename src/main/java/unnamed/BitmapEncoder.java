package unnamed;

import android.graphics.Bitmap;

import java.io.OutputStream;

/**
 * Writes a bitmap as PNG when it has alpha, else as JPEG at quality 90.
 */
public class BitmapEncoder implements DiskCacheStrategy<Bitmap> {
    @Override
    public boolean encode(Resource2<Bitmap> data, OutputStream os) {
        final Bitmap bitmap = data.get();
        // JPEG drops alpha, hence PNG for such bitmaps, which ignores the quality; the result is
        // compress's success flag.
        return bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
    }

    @Override
    public String getId() {
        return "BitmapEncoder";
    }
}
