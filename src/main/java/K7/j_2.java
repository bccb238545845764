package K7;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's list builders, handed on to kotlin-stdlib. */
public final class j_2 {

    public static List b(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static ArrayList d(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
