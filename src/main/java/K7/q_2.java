package K7;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin's empty list, handed on to kotlin-stdlib. */
public final class q_2 {
    public static final List X = CollectionsKt.emptyList();
}
