package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A map that keeps its smallest keys, at most maxListSize of them, as a sorted list of entries and
 * the larger ones in an overflow map. FieldSetIterator walks it from the largest key down.
 */
public class SortedEntryMap<K extends Comparable<K>, V> {
    public final int maxListSize;
    public final List<Map.Entry<K, V>> entryList = new ArrayList<>();
    public final TreeMap<K, V> overflow = new TreeMap<>();

    public SortedEntryMap(int maxListSize) {
        this.maxListSize = maxListSize;
    }

    public void put(K key, V value) {
        int i = 0;
        // Linear scan to the first key not smaller than key; the list stays sorted.
        while (i < entryList.size() && entryList.get(i).getKey().compareTo(key) < 0) {
            i++;
        }
        if (i < entryList.size() && entryList.get(i).getKey().compareTo(key) == 0) {
            // An equal key in the list has its value replaced in place.
            entryList.get(i).setValue(value);
        } else if (i == maxListSize) {
            overflow.put(key, value);
        } else {
            entryList.add(i, new AbstractMap.SimpleEntry<>(key, value));
            // Inserting into a full list pushes its largest entry into overflow; e.g. max 2, list
            // [1, 3], put 2 gives [1, 2] and overflow {3}.
            if (entryList.size() > maxListSize) {
                Map.Entry<K, V> last = entryList.remove(maxListSize);
                overflow.put(last.getKey(), last.getValue());
            }
        }
    }

    public static List entryListOf(SortedEntryMap map) {
        return map.entryList;
    }

    /** The overflow entries, largest key first. */
    public static Map entryMapOf(SortedEntryMap map) {
        return map.overflow.descendingMap();
    }
}
