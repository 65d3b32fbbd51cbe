package unnamed;

import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.RestrictTo;

/**
 * Static helpers for {@link android.graphics.Canvas}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {
    /**
     * Calls saveLayerAlpha, passing {@link Canvas#ALL_SAVE_FLAG} up to API 21.
     *
     * @param canvas Object on which to call saveLayerAlpha.
     */
    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right, float bottom,
                                     int alpha) {
        // Above API 21 the overload without flags is used. On API 21 and below, ALL_SAVE_FLAG is
        // passed explicitly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        }
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }
}
