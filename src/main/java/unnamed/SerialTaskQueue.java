package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A simple class for enqueueing a serial list of tasks which
 * are not executed until earlier tasks have finished.
 */
public class SerialTaskQueue implements SerialTask.Listener
{
    public final ThreadPoolExecutor executor;

    public final BlockingQueue<Runnable> workQueue;

    public final ArrayDeque<SerialTask> pending = new ArrayDeque<SerialTask>();

    public SerialTask current = null;

    public SerialTaskQueue()
    {
        workQueue = new LinkedBlockingQueue<Runnable>();
        // One core and one maximum thread, so work handed to this executor runs one task at a
        // time.
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);
    }

    public final void startNext()
    {
        current = pending.poll();
        if (current != null)
        {
            current.start(executor);
        }
    }

    /**
     * Enqueues a task to be executed only after
     * any already enqueued tasks have completed.
     */
    public void enqueue(SerialTask task)
    {
        task.setListener(this);
        pending.add(task);
        // Starts at once only when idle; otherwise the task waits for onTaskFinished.
        if (current == null)
        {
            startNext();
        }
    }

    @Override
    public void onTaskFinished(SerialTask task)
    {
        // The next task starts only from the finishing task's callback.
        current = null;
        startNext();
    }
}
