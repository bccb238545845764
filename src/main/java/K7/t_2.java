package K7;

import kotlin.collections.MapsKt;

/** Kotlin's hash capacity for an expected size, handed on to kotlin-stdlib. */
public final class t_2 {

    public static int b(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
