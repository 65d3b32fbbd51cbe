/*
 * Runs queued AdLifecycle messages one at a time on the thread whose Looper backs the Handler.
 * Each enqueue adds a message and posts the dispatch task unless one is already scheduled; each
 * dispatch runs at most one message, then reposts itself while messages remain. Once released,
 * enqueues are dropped and pending dispatches do nothing.
 */
package unnamed;

import android.os.Handler;

import com.nordenor.android.sdk.util.AdClientLog;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class MessageQueueHandler {

    public Handler handler;

    public final Queue<AdLifecycle> queue = new ConcurrentLinkedQueue<>();
    public AdLifecycle current;
    public AtomicBoolean released = new AtomicBoolean(false);
    public AtomicBoolean scheduled = new AtomicBoolean(false);

    public MessageQueueHandler() {
        // The no-argument Handler binds to the constructing thread's Looper, so the constructor
        // must run on a thread that has one.
        handler = new Handler();
    }

    public void release() {
        clearQueue();
        released.set(true);
    }

    public boolean isReleased() {
        return released.get();
    }

    public Runnable dispatchTask = new Runnable() {
        @Override
        public void run() {
            if (!released.get()) {
                current = queue.poll();

                if (current != null) {
                    log("run msg: " + current.getClass().getSimpleName());
                    current.execute();
                }

                // Clearing the flag after execute matters: a message enqueued during execute finds
                // the flag set and skips posting, and the size check below posts for it.
                scheduled.set(false);

                if (queue.size() > 0) {
                    scheduleProcessing();
                }
            }
        }
    };

    public final void scheduleProcessing() {
        if (scheduled.get()) {
            return;
        }

        scheduled.set(true);
        handler.post(dispatchTask);
    }

    public void enqueue(AdLifecycle message) {
        if (released.get()) {
            return;
        }
        if (message != null) {
            log("add msg: " + message.getClass().getSimpleName());
            queue.add(message);
            scheduleProcessing();
        }
    }

    public void clearQueue() {
        handler.removeMessages(0);
        scheduled.set(false);
        queue.clear();
    }

    private static void log(String msg) {
        AdClientLog.d("AdClientSDK", "{MessagesHandlerThread} " + msg);
    }
}
