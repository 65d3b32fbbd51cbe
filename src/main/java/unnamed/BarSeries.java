package unnamed;

/**
 * A series of bars in one colour; a hidden series is not drawn.
 */
public class BarSeries extends ChartSeries {
    public boolean visible = true;
    public float alpha = 1;

    /**
     * Every value gets the same colour; no values make a series with no bars.
     */
    public BarSeries(int color, float... values) {
        for (float value : values) {
            entries.add(new BarValue(value, color));
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public float getAlpha() {
        return alpha;
    }
}
