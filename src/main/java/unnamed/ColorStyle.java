package unnamed;

/**
 * Treatment of one edge of a shape; the default edge is a straight line. Subclasses such as
 * CradleEdgeTreatment cut a shape into it.
 */
public class ColorStyle {

    /**
     * Adds the edge to shapePath, drawn from (0, 0) to (length, 0); interpolation runs from 0 to 1.
     */
    public void getEdgePath(float length, float interpolation, ShapePath shapePath) {
        // The path is only extended, so its current point must be (0, 0); interpolation is unused
        // here.
        shapePath.lineTo(length, 0);
    }
}
