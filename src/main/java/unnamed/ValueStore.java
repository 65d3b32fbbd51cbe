/*
 * Static, process-wide map from string keys to int values, where getValue answers -1 for a key
 * never set or already removed, so a missing key cannot be told apart from a stored -1.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ValueStore {

    public static int defaultValue = 999;
    public static Map<String, Integer> values = new HashMap<>();

    public static void setValue(final String key, final int value){
        values.put(key, value);
    }

    public static void removeValue(final String key){
        if (values.containsKey(key)) {
            values.remove(key);
        }
    }

    @SuppressWarnings("ConstantConditions")
    public static int getValue(final String key){
        if (values.containsKey(key)){
            return values.get(key);
        } else {
            return -1;
        }

    }

}
