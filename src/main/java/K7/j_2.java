package K7;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

/** Kotlin's list builders, handed on to kotlin-stdlib. */
public final class j_2 {

    public static ArrayList d(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
