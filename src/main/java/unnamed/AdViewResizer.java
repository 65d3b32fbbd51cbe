/*
 * Holds the size, offset and flags for resizing an ad view, in pixels, starting from the full
 * display size. parseProperties reads these from a JSON string, multiplying sizes and offsets by
 * the display density, and then calls clampToScreen so the size never exceeds the screen. The size
 * fields are volatile, so a write on one thread is visible to reads on others.
 */
package unnamed;

import android.util.DisplayMetrics;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AdClientView;

import org.json.JSONException;
import org.json.JSONObject;

public class AdViewResizer {
    public AdClientView view;

    public volatile int currentWidth;
    public volatile int currentHeight;

    public int screenWidth;
    public int screenHeight;

    public boolean useCustomClose;

    public int offsetX = 0;
    public int offsetY = 0;
    public boolean ignoreSwipe;
    public float density;
    /**
     * Stays true unless the JSON sets isModal.
     */
    public boolean modal = true;

    /**
     * The current size starts equal to the screen size, so clampToScreen changes nothing until
     * parseProperties sets a larger size.
     */
    public AdViewResizer(AdClientView view) {
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        this.currentWidth = metrics.widthPixels;
        this.currentHeight = metrics.heightPixels;
        this.screenWidth = this.currentWidth;
        this.screenHeight = this.currentHeight;
        this.view = view;
        this.density = view.getResources().getDisplayMetrics().density;
    }

    // Shrinks the size to fit the screen while keeping its aspect ratio.
    public final void clampToScreen() {
        // Only acts when a dimension exceeds the screen; the side that overflows by the larger
        // factor is fitted. For example, 1200x800 on a 1080x1920 screen gives factors 1.11 and
        // 0.42, so the result is 1080x720; 2000x3000 gives 1.85 and 1.56, so 1080x1620.
        if (this.currentWidth > this.screenWidth || this.currentHeight > this.screenHeight) {
            float heightPerWidth = (float) this.currentHeight / this.currentWidth;
            float widthFactor = (float) this.currentWidth / this.screenWidth;
            float heightFactor = (float) this.currentHeight / this.screenHeight;

            if (widthFactor > heightFactor) {
                this.currentWidth = this.screenWidth;
                // The int cast truncates: 1000x333 on a 720x1280 screen gives 0.333 * 720 =
                // 239.76, stored as 239.
                this.currentHeight = (int) (heightPerWidth * this.currentWidth);
            } else {
                this.currentHeight = this.screenHeight;
                this.currentWidth = (int) (this.currentHeight / heightPerWidth);
            }
        }
    }

    public void parseProperties(String resizeProperties) {
        try {
            // Absent keys leave their fields unchanged, so each call builds on the values left by
            // earlier calls.
            JSONObject rProps = new JSONObject(resizeProperties);

            if (rProps.has("width")) {
                // Values are multiplied by density and truncated: width 321 at density 2.75 gives
                // 882.75, stored as 882. The offsets below are scaled the same way.
                this.currentWidth = (int) (rProps.getInt("width") * density);
            }

            if (rProps.has("height")) {
                this.currentHeight = (int) (rProps.getInt("height") * density);
            }

            if (rProps.has("useCustomClose")) {
                this.useCustomClose = rProps.getBoolean("useCustomClose");
                if (this.useCustomClose && this.view.getCloseButton() != null) {
                    // Clearing the drawable goes through the view's postRunnable instead of being
                    // done here; useCustomClose false leaves the drawable as it is.
                    view.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            view.getCloseButton().setImageDrawable(null);
                        }
                    });
                }
            }

            if (rProps.has("x")) {
                this.offsetX = (int) (rProps.getInt("x") * density);
            }

            if (rProps.has("y")) {
                this.offsetY = (int) (rProps.getInt("y") * density);
            }

            if (rProps.has("isModal")) {
                this.modal = rProps.getBoolean("isModal");
            }

            if (rProps.has("ignoreSwipe")) {
                this.ignoreSwipe = rProps.getBoolean("ignoreSwipe");
            }
        } catch (JSONException e) {
            AdClientLog.e("AdClientSDK", e.getMessage(), e);
        }
        // Runs even after a parse error, so the size is fitted to the screen whatever was read.
        clampToScreen();
    }

    public boolean isUseCustomClose() {
        return useCustomClose;
    }
}
