package N7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's coroutine markers, handed on to kotlin-stdlib. */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
