/*
 * Forwards error logs to android.util.Log along with the throwable.
 */
package util;

import android.util.Log;

public final class LogUtil {

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
