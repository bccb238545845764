package J7;

import kotlin.Result;

/** Kotlin's Result, handed on to kotlin-stdlib: a boxed value, which is a failure when made by ResultKt.createFailure. */
public final class e {
    public final Object value;

    public e(Object value) {
        this.value = value;
    }

    public static Throwable a(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
