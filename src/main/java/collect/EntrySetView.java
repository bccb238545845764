/*
 * Live view of a CompactMap's entries: iterator and size read its LinkedHashMap on each call, so
 * later puts show up, in insertion order.
 */
package collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet<Map.Entry<Object, Object>> {
    public final CompactMap map;

    EntrySetView(CompactMap map) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return map.entries.entrySet().iterator();
    }

    @Override
    public int size() {
        return map.entries.size();
    }
}
