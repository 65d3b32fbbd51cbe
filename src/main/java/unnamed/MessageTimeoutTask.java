package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoe;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

/**
 * Runs after a delay to reject a message that was not loaded in time.
 */
public final class MessageTimeoutTask implements Runnable {

  public final zzvf channel;
  public final zzvw message;
  public final zzuu callback;

  public MessageTimeoutTask(zzvf channel, zzvw message, zzuu callback) {
    this.channel = channel;
    this.message = message;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // Holds the channel's lock so the state check and the rejection cannot interleave with another
    // state change.
    synchronized (zzvf.a(channel)) {
      // Acts only while the state is neither -1 nor 1.
      if (message.a() != -1 && message.a() != 1) {
        message.b();
        zzaoe.a.execute(CallbackRunnable.create(callback));
        zzakb.g("Could not receive loaded message in a timely manner. Rejecting.");
      }
    }
  }
}
