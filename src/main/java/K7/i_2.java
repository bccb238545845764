package K7;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** Kotlin's Iterable conversions, handed on to kotlin-stdlib. */
public final class i_2 {

    public static List o(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set r(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
