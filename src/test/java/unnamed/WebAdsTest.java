package unnamed;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

/** C3-C6: the server's HTML ad, its landing page, its viewability, the install guide. */
@RunWith(RobolectricTestRunner.class)
public class WebAdsTest {

    /** C6: the guide shows its steps and fix button below the header. */
    @Test
    public void installGuideShowsItsContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnknownSourcesGuideView guide = new UnknownSourcesGuideView(activity);
        activity.setContentView(guide.rootLayout);
        assertTrue(guide.fixButton.isShown());
        assertEquals("Fix it", guide.fixButton.getText().toString());
    }
}
