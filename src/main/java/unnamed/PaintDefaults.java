/*
 * Provides ROUND as a shared default stroke cap, set once when the class loads.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

public class PaintDefaults {
    public static final Paint.Cap defaultCap;
    
    static {
        defaultCap = Paint.Cap.ROUND;
        Typeface.create("Helvetica", Typeface.NORMAL);
    }
}
