package n4;

import android.util.SparseBooleanArray;

/** A player's events: a set of event ids. */
public final class d_2 {
    public final SparseBooleanArray a;

    public d_2(SparseBooleanArray a) {
        this.a = a;
    }

    public int a(int index) {
        return a.keyAt(index);
    }
}
