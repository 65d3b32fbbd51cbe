/*
 * Robolectric test with native graphics of two shape helpers. The first test builds the top edge
 * of a ThemeConfig as an Android Path, walks it in steps of 0.25 to find its end and its lowest
 * point, and compares a plain edge with one cut by a CradleEdgeTreatment. The second test animates
 * an ImageView's image matrix with ImageMatrixProperty and MatrixEvaluator, and reads the matrix
 * at the halfway fraction.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class MaterialShapeTest {

    /** End point and lowest point of the top edge of shape, 200 long. */
    private static PointF[] topEdge(ThemeConfig shape) {
        ShapePath shapePath = new ShapePath();
        // Builds an edge of length 200 into shapePath from the treatment that getTitleColor
        // returns.
        shape.getTitleColor().getEdgePath(200, 1, shapePath);
        Path path = new Path();
        // With the identity matrix the path keeps the edge's own coordinates: x runs from 0 to 200
        // along the edge, and y grows downward into the shape.
        shapePath.applyToPath(new Matrix(), path);
        PathMeasure measure = new PathMeasure(path, false);
        float[] point = new float[2];
        PointF lowest = new PointF();
        // Samples every 0.25 units, about 800 points on a length of 200, keeping the point with
        // the largest y; on a straight edge lowest stays at its starting (0,0).
        for (float d = 0; d <= measure.getLength(); d += 0.25f) {
            measure.getPosTan(d, point, null);
            if (point[1] > lowest.y) {
                lowest.set(point[0], point[1]);
            }
        }
        // The end is read at the full length after the loop, because steps of 0.25 need not land
        // exactly on a curved path's length.
        measure.getPosTan(measure.getLength(), point, null);
        return new PointF[] {new PointF(point[0], point[1]), lowest};
    }

    @Test
    public void cradleIsCutIntoTheTopEdge() {
        ThemeConfig shape = new ThemeConfig();
        PointF[] straight = topEdge(shape);
        // With the default treatment the edge is a straight line from (0,0) to (200,0).
        assertEquals(new PointF(200, 0), straight[0]);
        assertEquals(0, straight[1].y, 0.01);

        // Margin 4 around a 56 wide FAB: a cradle of radius 32 centred on the edge, 32 deep.
        CradleEdgeTreatment cradle = new CradleEdgeTreatment(4, 8, 0);
        // Worked radius: 56 / 2 + 4 = 32.
        cradle.setFabDiameter(56);
        shape.setTitleColor(cradle);
        PointF[] cut = topEdge(shape);
        assertEquals(200, cut[0].x, 0.01);
        // The deepest point lies at x 100, half of 200, within a tolerance of 0.5 that covers the
        // 0.25 sampling step.
        assertEquals(100, cut[1].x, 0.5);
        // The cut is exactly as deep as the cradle radius.
        assertEquals(32, cut[1].y, 0.01);
    }

    @Test
    public void imageMatrixAnimatesBetweenTwoMatrices() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        // With MATRIX the view draws with the image matrix as it is set, so the animated value can
        // be read back directly.
        image.setScaleType(ImageView.ScaleType.MATRIX);
        image.setImageDrawable(new BitmapDrawable(image.getResources(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        // Laying out at 20x20 gives the view a size before the matrix is animated.
        image.layout(0, 0, 20, 20);
        Matrix end = new Matrix();
        end.setScale(3, 5);
        ObjectAnimator animator = ObjectAnimator.ofObject(image, new ImageMatrixProperty(), new MatrixEvaluator(), new Matrix(), end);
        // Setting the fraction applies the value without starting the animation; the default
        // interpolator maps 0.5 to 0.5, so scale x is 1 + 0.5 × 2 = 2 and scale y is 1 + 0.5 × 4 =
        // 3.
        animator.setCurrentFraction(0.5f);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertEquals(2, values[Matrix.MSCALE_X], 0.001);
        assertEquals(3, values[Matrix.MSCALE_Y], 0.001);
    }
}
