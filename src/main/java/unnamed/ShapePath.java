/*
 * Records a shape's outline as a list of line and arc operations in local coordinates. It also
 * tracks the start point and the current point. applyToPath replays the operations in order onto
 * an android Path under a given transform. reset clears the list and moves both points, so it must
 * be called before building a new outline.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapePath {

    /**
     * Replayed in the order they were added.
     */
    public final List<ShapePath.PathOperation> operations = new ArrayList<>();
    public float startX;
    public float startY;
    public float currentX;
    public float currentY;

    public ShapePath() {
        // Starts at the origin with no operations.
        this.reset(0.0F, 0.0F);
    }

    public void lineTo(float x, float y) {
        ShapePath.LineShape line = new ShapePath.LineShape();
        line.endX = x;
        line.endY = y;
        this.operations.add(line);
        this.currentX = x;
        this.currentY = y;
    }

    public void reset(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
        this.currentX = startX;
        this.currentY = startY;
        this.operations.clear();
    }

    public void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ShapePath.ArcShape arc = new ShapePath.ArcShape(left, top, right, bottom);
        arc.startAngle = startAngle;
        arc.sweepAngle = sweepAngle;
        this.operations.add(arc);
        // The current point moves to where the arc ends on its ellipse.
        double endAngle = startAngle + sweepAngle;
        // Takes the point on the ellipse at the end angle; e.g. the box 0,0,10,10 with start 0 and
        // sweep 90 ends at 90 degrees, giving currentX 5 + 5*cos 90 = 5 and currentY 5 + 5*sin 90
        // = 10.
        this.currentX = (left + right) * 0.5F + (right - left) / 2.0F * (float)Math.cos(Math.toRadians(endAngle));
        this.currentY = (top + bottom) * 0.5F + (bottom - top) / 2.0F * (float)Math.sin(Math.toRadians(endAngle));
    }

    public void applyToPath(Matrix transform, Path path) {
        int index = 0;

        for(int size = this.operations.size(); index < size; ++index) {
            this.operations.get(index).applyToPath(transform, path);
        }

    }

    public static class ArcShape extends ShapePath.PathOperation {
        /**
         * A single RectF shared by every ArcShape and reused on each applyToPath.
         */
        public static final RectF rectF = new RectF();
        public float startAngle;
        public float sweepAngle;
        public float left;
        public float top;
        public float right;
        public float bottom;


        public ArcShape(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void applyToPath(Matrix transform, Path path) {
            // The path is mapped back into local coordinates by the inverse, the arc is added
            // there, and the path is mapped forward again, so the arc bounds stay in shape space;
            // forceMoveTo false joins the arc to the current point.
            Matrix inverse = this.matrix;
            transform.invert(inverse);
            path.transform(inverse);
            rectF.set(this.left, this.top, this.right, this.bottom);
            path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
            path.transform(transform);
        }
    }

    public static class LineShape extends ShapePath.PathOperation {
        public float endX;
        public float endY;

        @Override
        public void applyToPath(Matrix transform, Path path) {
            // Uses the same inverse, add and transform-back steps as the arc, so the line end is
            // given in local coordinates.
            Matrix inverse = this.matrix;
            transform.invert(inverse);
            path.transform(inverse);
            path.lineTo(this.endX, this.endY);
            path.transform(transform);
        }
    }

    public abstract static class PathOperation {
        /**
         * Scratch matrix, one per operation, overwritten with the inverse on each apply.
         */
        public final Matrix matrix = new Matrix();

        public abstract void applyToPath(Matrix transform, Path path);
    }
}
