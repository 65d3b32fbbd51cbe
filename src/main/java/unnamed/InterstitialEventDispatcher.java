// The mobile-ads SDK's replay of buffered ad events, on the UI thread, in arrival order.
package unnamed;

import com.google.android.gms.internal.ads.zzakk;

import java.util.List;

public final class InterstitialEventDispatcher {
    public void replay(CallbackRegistry registry, AdEvent listeners) {
        List<AdEventListener2> events = CallbackRegistry.getEvents(registry);
        // The list's lock is held, so no event added between posting and clearing is lost.
        synchronized (events) {
            for (AdEventListener2 event : events) {
                zzakk.h.post(new InterstitialEventRunnable(this, event, listeners));
            }
            // Cleared so that each event is replayed once.
            events.clear();
        }
    }
}
