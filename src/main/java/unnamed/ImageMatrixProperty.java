package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * Wraps an {@link Matrix} based property in an {@link ImageView}
 * as a {@link Property}.
 */
public class ImageMatrixProperty extends Property<ImageView, Matrix>
{

	public final Matrix tempMatrix = new Matrix();

	public ImageMatrixProperty()
	{
		super(Matrix.class, "imageMatrixProperty");
	}

	@Override
	public void set(ImageView object, Matrix value)
	{
		object.setImageMatrix(value);
	}

	@Override
	public Matrix get(ImageView object)
	{
		// Every get returns the same shared matrix, overwritten on the next call; callers must
		// copy it to keep it.
		tempMatrix.set(object.getImageMatrix());
		return tempMatrix;
	}
}
