package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * The drawable a loaded image is shown as.
 */
public class GifDrawable extends BitmapDrawable {
    public GifDrawable(Resources res, Bitmap bitmap) {
        // Draws the bitmap as a plain bitmap drawable.
        super(res, bitmap);
    }
}
