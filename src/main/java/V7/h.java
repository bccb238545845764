package V7;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks, handed on to kotlin-stdlib. */
public final class h {

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
