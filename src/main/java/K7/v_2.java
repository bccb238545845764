package K7;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/** A read-only reversed view of a list (Kotlin's asReversed). */
public final class v_2 extends AbstractList {
    private final List X;

    public v_2(List list) {
        this.X = list;
    }

    @Override
    public Object get(int index) {
        return X.get(X.size() - 1 - index);
    }

    @Override
    public int size() {
        return X.size();
    }

    @Override
    public Iterator iterator() {
        return new u_2(X.listIterator(X.size()));
    }
}
