package unnamed;

import android.view.View;

/**
 * A target that shows loaded results in a view of type T.
 */
public abstract class ViewTarget<T extends View> {
}
