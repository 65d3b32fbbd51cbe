package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Suppressed exceptions by the throwable that suppressed them. Keys are weak, so an entry goes once
 * its throwable is collected.
 */
public final class SuppressedExceptionTable {
    public final ConcurrentHashMap<ThrowableWeakReference, List<Throwable>> map = new ConcurrentHashMap<>();
    public final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();

    /**
     * Returns the list of throwable; when it has none, a new one if create is true, else null.
     */
    public List<Throwable> getList(Throwable throwable, boolean create) {
        // Before each lookup, drops the entries whose throwable has been collected.
        for (Reference<?> stale; (stale = queue.poll()) != null; ) {
            map.remove(stale);
        }
        // A lookup key registered with no queue, so it is never enqueued as stale.
        List<Throwable> list = map.get(new ThrowableWeakReference(throwable, null));
        if (list != null || !create) {
            return list;
        }
        // A Vector, so adds from several threads are synchronized.
        list = new Vector<>(2);
        // When two threads create at once, putIfAbsent keeps the first list and both callers share
        // it.
        List<Throwable> earlier = map.putIfAbsent(new ThrowableWeakReference(throwable, queue), list);
        return earlier != null ? earlier : list;
    }
}
