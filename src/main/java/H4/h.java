package H4;

import android.util.Log;

/** The camera library's logger. */
public final class h {
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }
}
