package K7;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Kotlin's toCollection, handed on to kotlin-stdlib. */
public final class o_2 {

    public static Collection g(Iterable source, Collection destination) {
        return CollectionsKt.toCollection(source, destination);
    }
}
