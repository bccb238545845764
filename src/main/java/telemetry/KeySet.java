/*
 * A set view of a map's keys: iteration and size read the backing map on each call, so later
 * changes to the map show through.
 */
package telemetry;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/* The keys of a multimap, as a view. */
public final class KeySet extends AbstractSet<Object> {
    private final Map<Object, ?> map;

    KeySet(Map<Object, ?> map) {
        this.map = map;
    }

    @Override
    public Iterator<Object> iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
