package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * An executor with a fixed number of threads and an unbounded queue.
 */
public class FixedPoolExecutor extends ThreadPoolExecutor {
    public FixedPoolExecutor(int threads) {
        // Core equals max, so the zero keep-alive never applies and extra tasks wait in the queue.
        super(threads, threads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
