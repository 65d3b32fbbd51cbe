package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Handles a loaded result for a target that can show a drawable.
 *
 * @param <R> The type of the loaded result
 */
public interface DrawableRequestListener<R>
{

	/**
	 * Handles the given result for the given target.
	 *
	 * @param result The loaded result.
	 * @param target The target that shows the drawable.
	 * @return {@code true} if the result was handled.
	 */
	boolean onLoadResult(R result, DrawableTarget target);

	/**
	 * The listener reads and replaces the drawable through this target; getView gives the view
	 * that shows it.
	 */
	interface DrawableTarget
	{
		Drawable getDrawable();
		void setDrawable(Drawable drawable);
		View getView();
	}
}
