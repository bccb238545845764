package location;

import future.PendingResult;
import futures.ImmediateFutures;

import listeners.ListenerKey;

import java.util.HashMap;
import java.util.Map;

public class LocationClient {
    public final Map<Object, Object> listeners = new HashMap<>();

    // Drops the listener held under the key; the result says whether one was held.
    public PendingResult removeUpdates(ListenerKey key, int methodKey) {
        synchronized (listeners) {
            return ImmediateFutures.of(listeners.remove(key) != null);
        }
    }
}
