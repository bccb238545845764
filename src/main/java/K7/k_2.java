package K7;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection size hint, handed on to kotlin-stdlib. */
public final class k_2 {

    public static int e(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
