/*
 * Shows or hides a view identified by its Android resource id.
 */
package unnamed;

import androidx.annotation.IdRes;

public interface ViewVisibilityController {
  void showView(@IdRes int id) ;

  void hideView(@IdRes int id) ;
}
