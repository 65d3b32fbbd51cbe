/*
 * Interpolates a Matrix for an animator by blending each of its nine entries linearly; for
 * example, an entry going from 2 to 6 at fraction 0.25 becomes 3.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/**
 * This class is used with the {@link android.animation.Animator} to transition between different
 * {@link Matrix} instances.
 */
public class MatrixEvaluator implements TypeEvaluator<Matrix> {

    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix resultMatrix = new Matrix();

    @Override
    public Matrix evaluate(
            float fraction,
            Matrix startValue,
            Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            float diff = endValues[i] - startValues[i];
            endValues[i] = startValues[i] + (fraction * diff);
        }
        // Every call writes into and returns this same matrix, so a caller that keeps a result
        // must copy it before the next evaluate.
        resultMatrix.setValues(endValues);
        return resultMatrix;
    }
}
