package telemetry;

import java.util.List;
import java.util.RandomAccess;

import lists.LazyList;

/* A key's values over a random-access list. */
public final class IndexedList extends LazyList implements RandomAccess {
    public IndexedList(MultiMap owner, Object key, List<?> delegate, LazyList ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
