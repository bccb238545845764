/*
 * Appends into a growing array; build trims a copy, so later adds leave lists already built
 * unchanged.
 */
package collect;

import java.util.Arrays;

public final class ListBuilder extends CollectionBuilder {
    Object[] items;
    int size;

    ListBuilder(int capacity) {
        items = new Object[capacity];
    }

    public void add(Object value) {
        if (size == items.length) {
            // size * 2 + 1 lets a zero capacity grow: 0 becomes 1, then 3, then 7.
            items = Arrays.copyOf(items, size * 2 + 1);
        }
        items[size++] = value;
    }

    @Override
    public ImmutableValues build() {
        return new ImmutableValues(Arrays.copyOf(items, size), size);
    }
}
