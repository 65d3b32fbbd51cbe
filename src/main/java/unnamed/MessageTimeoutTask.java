package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoe;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

/**
 * Runs after a delay to reject an engine whose loaded message did not come in time.
 */
public final class MessageTimeoutTask implements Runnable {

  public final zzvf manager;
  public final zzvw reference;
  public final zzuu engine;

  public MessageTimeoutTask(zzvf manager, zzvw reference, zzuu engine) {
    this.manager = manager;
    this.reference = reference;
    this.engine = engine;
  }

  @Override
  public final void run() {
    // Holds the manager's lock so the state check and the rejection cannot interleave with another
    // state change.
    synchronized (zzvf.a(manager)) {
      // Acts only while the state is neither -1 nor 1.
      if (reference.a() != -1 && reference.a() != 1) {
        reference.b();
        zzaoe.a.execute(CallbackRunnable.create(engine));
        zzakb.g("Could not receive loaded message in a timely manner. Rejecting.");
      }
    }
  }
}
