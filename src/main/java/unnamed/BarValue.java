package unnamed;

/**
 * One bar: its value, its solid colour or gradient, and the point (x, y) the chart places it at.
 */
public class BarValue {
    /**
     * value is fixed; colour, gradient and position can change after creation.
     */
    public final float value;
    public int color;
    public boolean gradient;
    public int gradientStart;
    public int gradientEnd;
    /**
     * Both start at 0 until the chart places the bar.
     */
    public float x;
    public float y;

    public BarValue(float value, int color) {
        this.value = value;
        this.color = color;
    }

    /** Fills the bar with a gradient from the zero line (start) to its value (end). */
    public void setGradient(int start, int end) {
        // color is kept; the gradient stays on until the field is cleared.
        gradient = true;
        gradientStart = start;
        gradientEnd = end;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public boolean isGradient() {
        return gradient;
    }

    public int getGradientStart() {
        return gradientStart;
    }

    public int getGradientEnd() {
        return gradientEnd;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
