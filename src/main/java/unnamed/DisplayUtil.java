package unnamed;

import android.content.Context;

/**
 * dp to pixels on the device's screen.
 */
public class DisplayUtil {

    public static int dpToPx(int dp, Context context) {
        // Rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5 px.
        return Math.round(dpToPxFloat(dp, context));
    }

    public static float dpToPxFloat(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
