package collect;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// A map kept in insertion order; its entry set is an EntrySetView over it.
public final class CompactMap extends AbstractMap<Object, Object> {
    final Map<Object, Object> entries = new LinkedHashMap<>();

    public static CompactMap create() {
        return new CompactMap();
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return entries.put(key, value);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new EntrySetView(this);
    }
}
