package location;

import java.util.HashMap;

import binder.BinderProxy;

import future.PendingResult;
import futures.ImmediateFutures;

import listeners.ListenerKey;

/* A connected location client: the service's features, its service and the registered listener transports. */
public final class LocationClient {
    public final HashMap<Object, Object> listeners = new HashMap<>();
    private final Feature[] features;
    private final BinderProxy service;

    public LocationClient(BinderProxy service, Feature... features) {
        this.service = service;
        this.features = features;
    }

    public Feature[] availableFeatures() {
        return features;
    }

    public BinderProxy service() {
        return service;
    }

    // Drops the listener held under the key and its updates at the service; the result says whether one was held.
    public PendingResult removeUpdates(ListenerKey key, int methodKey) {
        synchronized (listeners) {
            Object transport = listeners.remove(key);
            ((LocationService) service).removeUpdates(transport);
            return ImmediateFutures.of(transport != null);
        }
    }

    public static final class Feature {
        public final String name;
        private final long version;

        public Feature(String name, long version) {
            this.name = name;
            this.version = version;
        }

        public long version() {
            return version;
        }
    }
}
