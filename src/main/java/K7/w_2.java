package K7;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin's set difference, handed on to kotlin-stdlib. */
public final class w_2 {

    public static Set a(Set set, Iterable elements) {
        return SetsKt.minus(set, elements);
    }
}
