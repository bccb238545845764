/*
 * Read-only list over an array and a count; AbstractList makes add, set and remove throw
 * UnsupportedOperationException.
 */
package collect;

import java.util.AbstractList;

public final class ImmutableValues extends AbstractList<Object> {
    final Object[] items;
    public final int size;

    ImmutableValues(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
