package P4;

import kotlin.ResultKt;

/** Kotlin's failed Result, handed on to kotlin-stdlib. */
public final class G0_2 {
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
