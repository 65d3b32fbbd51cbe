/*
 * Runs onTick on the handler's thread repeatedly, intervalMs apart, from schedule until cancel.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.NonNull;

public abstract class RepeatingTask implements Runnable {

  @NonNull
  public final Handler handler;

  public volatile boolean running;
  public volatile long intervalMs;

  public RepeatingTask(@NonNull Handler handler) {
    this.handler = handler;
  }

  /**
   * Non-positive intervals are ignored. Calling this while running only changes the interval,
   * which the next postDelayed picks up; for example, 1000 then 500 keeps one chain, now spaced
   * 500 ms apart.
   */
  public void schedule(long intervalMs) {
    if (intervalMs > 0) {
      this.intervalMs = intervalMs;
      if (!running) {
        running = true;
        handler.post(this);
      }
    }
  }

  public void cancel() {
    // The posted callback is removed too, so a schedule that follows starts the only chain.
    running = false;
    handler.removeCallbacks(this);
  }

  @Override
  public void run() {
    if (running) {
      onTick();
      handler.postDelayed(this, intervalMs);
    }
  }

  public abstract void onTick();
}
