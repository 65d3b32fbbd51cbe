/*
 * Makes an ArrayDeque-backed queue; size is only the starting capacity.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public class QueueUtil {
    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(size);
    }
}
