/*
 * Groups a string-to-string map with a lock object and an initialized flag that starts false.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ThreadSafeStore {

    public HashMap<String, String> values = new HashMap<>();
    public Object lock = new Object();
    public AtomicBoolean initialized = new AtomicBoolean(false);
}
