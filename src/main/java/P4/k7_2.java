package P4;

import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The error reply of a host API call: the error's class, its text and its cause with the stack trace. */
public final class k7_2 {
    public static List b(Throwable exception) {
        return CollectionsKt.listOf(exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
}
