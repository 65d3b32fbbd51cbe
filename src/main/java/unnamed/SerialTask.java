package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * A task of a SerialTaskQueue: its work runs on the queue's executor, then its listener is told
 * that it has finished.
 */
public abstract class SerialTask implements Runnable {

    public interface Listener {
        void onTaskFinished(SerialTask task);
    }

    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start(ThreadPoolExecutor executor) {
        executor.execute(() -> {
            try {
                run();
            } finally {
                if (listener != null) {
                    listener.onTaskFinished(this);
                }
            }
        });
    }
}
