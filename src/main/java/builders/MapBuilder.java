/*
 * Stores entries in a LinkedHashMap, so a repeated key keeps its first position but takes the
 * newest value; build returns an unmodifiable copy that later puts leave unchanged.
 */
package builders;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Builds an unmodifiable map that keeps the order of put.
public final class MapBuilder {
    final Map<Object, Object> entries;
    public final int valuesPerKey;

    public MapBuilder(int expectedKeys, int valuesPerKey) {
        this.entries = new LinkedHashMap<>(expectedKeys);
        this.valuesPerKey = valuesPerKey;
    }

    public void put(Object key, Object value) {
        entries.put(key, value);
    }

    public Map build() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }
}
