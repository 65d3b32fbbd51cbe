package unnamed;

import java.util.ArrayList;

/**
 * The entries of one series of a chart, one per x position.
 */
public class ChartSeries {
    /**
     * The index in entries is the x position; getEntry throws outside 0 to size - 1.
     */
    public final ArrayList<BarValue> entries = new ArrayList<>();

    public int getSize() {
        return entries.size();
    }

    public BarValue getEntry(int index) {
        return entries.get(index);
    }
}
