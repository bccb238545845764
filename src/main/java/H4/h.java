/*
 * Maps the camera library's logging onto android.util.Log levels.
 */
package H4;

import android.util.Log;

/** The camera library's logger. */
public final class h {

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void c(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Logs at warning level and attaches the throwable's stack trace.
     */
    public static void d(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
