/*
 * Exposes an ad view's state, orientation and flags, and accepts its anchor view.
 */
package unnamed;

import android.view.View;

public interface AdViewState {

    int getState();

    void setAnchorView(View anchorView);

    int getOrientation();

    boolean isVisible();

    boolean isClickable();

    boolean isExpanded();

    boolean isAttached();
}
