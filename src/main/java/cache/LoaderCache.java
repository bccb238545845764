package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/* The loaded detector instances, by key. */
public final class LoaderCache {
    public static final Map<Object, Object> instances = new ConcurrentHashMap<>();
}
