/*
 * Factory for a ListBuilder whose array starts at the given capacity.
 */
package collect;

public final class ImmutableLists {

    public static ListBuilder builderWithCapacity(int capacity) {
        return new ListBuilder(capacity);
    }
}
