package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/* Cached detection results, by key. */
public final class ResultCache {
    public static final Map<Object, Object> entries = new ConcurrentHashMap<>();
}
