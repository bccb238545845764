package o3;

import android.util.SparseArray;

/** Holds the listeners by event id. */
public class c_2 {
    public final SparseArray o0_2 = new SparseArray();
}
