package lists;

import java.util.AbstractList;
import java.util.List;

import telemetry.MultiMap;

/* The values of one key of a multimap, as a view. */
public class LazyList extends AbstractList<Object> {
    private final List<?> delegate;

    public LazyList(MultiMap owner, Object key, List<?> delegate, LazyList ancestor) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
