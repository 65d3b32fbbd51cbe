/*
 * Draws one edge of a shape as a straight line of the given length, with a circular cradle cut
 * into it. The cradle is sized to fabDiameter plus cradleMargin on each side, with corners of
 * roundedCornerRadius where the cut meets the line. getEdgePath reads the fields set by the
 * constructor and setters, and appends lines and arcs to the ShapePath. interpolation scales the
 * cut from none at 0 to full depth at 1, and horizontalOffset moves its centre along the edge.
 */
package unnamed;

public class CradleEdgeTreatment  extends ColorStyle {
    public float horizontalOffset;
    public float cradleMargin;
    public float roundedCornerRadius;
    public float cradleVerticalOffset;
    public float fabDiameter;

    public CradleEdgeTreatment(float cradleMargin, float roundedCornerRadius, float cradleVerticalOffset) {
        this.cradleMargin = cradleMargin;
        this.roundedCornerRadius = roundedCornerRadius;
        this.cradleVerticalOffset = cradleVerticalOffset;
        if (cradleVerticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        // The cradle starts centred on the edge; setHorizontalOffset shifts midpoint away from
        // length / 2.
        this.horizontalOffset = 0;
    }


    @Override
    public void getEdgePath(
            float length, float interpolation, ShapePath shapePath) {
        // If there is no fabDiameter, the height doesn't matter. Just return a straight line.
        if (fabDiameter == 0) {
            shapePath.lineTo(length, 0);
            return;
        }

        // The cradle spans the FAB plus its margin on both sides
        float verticalOffset = cradleMargin * 2 + fabDiameter;

        float radius = verticalOffset / 2;
        float roundedCornerOffset = interpolation * this.roundedCornerRadius;

        float midpoint = length / 2 + horizontalOffset;
        // At interpolation 0 this equals radius, which makes verticalDepth at least 1 and the edge
        // flat; at 1 it is 0 and the cut is deepest.
        float mappedCradleMargin =
                (1 - interpolation) * (radius);
        float cradleVerticalOffset = this.cradleVerticalOffset * interpolation;
        // Example: fabDiameter 56 and cradleMargin 8 give radius 36; at interpolation 0.5 with no
        // vertical offset, mappedCradleMargin is 18 and verticalDepth is 0.5.
        float verticalDepth = (mappedCradleMargin + cradleVerticalOffset) / radius;

        // The cradle no longer cuts into the edge
        if (verticalDepth >= 1) {
            shapePath.lineTo(length, 0);
            return;
        }
        float finalRy = radius + roundedCornerOffset;
        float translation = mappedCradleMargin + cradleVerticalOffset + roundedCornerOffset;
        // Only reached when verticalDepth is below 1, so translation is below finalRy and the root
        // is real. With radius 36, corner radius 4 and interpolation 1: finalRy 40, translation 4,
        // half-width about 39.8.
        float horizontalOffset = (float) Math.sqrt(finalRy * finalRy - translation * translation);

        float left = midpoint - horizontalOffset;

        float right = midpoint + horizontalOffset;

        // The angle from which the transition curves will start.
        float startAngle = (float) Math.toDegrees(Math.atan(horizontalOffset / translation));
        float sweepAngle = 90 - startAngle;

        shapePath.lineTo(left - roundedCornerOffset, 0);

        // Draw the arc on the left.
        shapePath.arcTo(
                left - roundedCornerOffset,
                0,
                left + roundedCornerOffset,
                roundedCornerOffset * 2,
                270,
                startAngle);

        // Draw the arc to cut the circle out.
        shapePath.arcTo(
                midpoint - radius,
                -radius - mappedCradleMargin - cradleVerticalOffset,
                midpoint + radius,
                radius - mappedCradleMargin - cradleVerticalOffset,
                180 - sweepAngle,
                sweepAngle * 2 - 180);

        // Draw the arc on the right.
        shapePath.arcTo(
                right - roundedCornerOffset,
                0,
                right + roundedCornerOffset,
                roundedCornerOffset * 2,
                270 - startAngle,
                startAngle);

        // Finish the final rounded corner at the edge of the sheet.
        shapePath.lineTo(length, 0);
    }

    public float getCradleMargin() {
        return cradleMargin;
    }

    public float getRoundedCornerRadius() {
        return roundedCornerRadius;
    }

    public float getFabDiameter() {
        return fabDiameter;
    }

    public void setHorizontalOffset(float horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public void setCradleMargin(float cradleMargin) {
        this.cradleMargin = cradleMargin;
    }

    public void setRoundedCornerRadius(float roundedCornerRadius) {
        this.roundedCornerRadius = roundedCornerRadius;
    }

    public void setFabDiameter(float fabDiameter) {
        this.fabDiameter=fabDiameter;
    }

    public float getHorizontalOffset() {
        return horizontalOffset;
    }

    public float getVerticalOffset() {
        return cradleVerticalOffset;
    }

    public void setVerticalOffset(float cradleVerticalOffset) {
        this.cradleVerticalOffset = cradleVerticalOffset;
    }
}
