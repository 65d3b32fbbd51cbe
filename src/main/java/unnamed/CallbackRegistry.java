// The mobile-ads SDK's buffer of ad events received before the ad's listeners are set.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CallbackRegistry {
    /**
     * Single calls are synchronized; iterating needs a lock on the list itself.
     */
    private final List<AdEventListener2> events = Collections.synchronizedList(new ArrayList<>());

    public static List<AdEventListener2> getEvents(CallbackRegistry registry) {
        return registry.events;
    }
}
