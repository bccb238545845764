package K7;

import java.util.Iterator;
import java.util.ListIterator;

/** The iterator of a reversed view: walks the list's iterator backwards. */
public final class u_2 implements Iterator {
    public final ListIterator X;

    public u_2(ListIterator iterator) {
        this.X = iterator;
    }

    @Override
    public boolean hasNext() {
        return X.hasPrevious();
    }

    @Override
    public Object next() {
        return X.previous();
    }
}
