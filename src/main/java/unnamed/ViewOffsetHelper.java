/*
 * Keeps a view shifted by set top and left offsets from the layout position recorded by
 * saveOffsets. The setters change an offset only when it differs and then reapply it, and
 * applyOffsets moves the view only by the amount still missing.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
  public final View view;

  public int layoutTop;
  public int layoutLeft;
  public int offsetTop;
  public int offsetLeft;

  public ViewOffsetHelper(View view) {
    this.view = view;
  }

  public boolean setOffsetLeftAndRight(int offset) {
    if (offsetLeft != offset) {
      offsetLeft = offset;
      applyOffsets();
      return true;
    }
    return false;
  }

  public boolean setOffsetTopAndBottom(int offset) {
    if (offsetTop != offset) {
      this.offsetTop = offset;
      applyOffsets();
      return true;
    }
    return false;
  }

  public void saveOffsets() {
    layoutTop = view.getTop();
    layoutLeft = view.getLeft();
    applyOffsets();
  }

  public final void applyOffsets() {
    // e.g. with layoutTop 100, the view now at top 110 and offsetTop 25, the view is moved by 25 -
    // 10 = 15, to top 125.
    final int deltaTop = offsetTop - (view.getTop() - layoutTop);
    ViewCompat.offsetTopAndBottom(view, deltaTop);

    final int deltaLeft = offsetLeft - (view.getLeft() - layoutLeft);
    ViewCompat.offsetLeftAndRight(view, deltaLeft);
  }

  public int getLayoutTop() {
    return layoutTop;
  }

  public int getOffsetTop() {
    return offsetTop;
  }
}
