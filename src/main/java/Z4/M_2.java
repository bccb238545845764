/*
 * Writes analytics log lines at one fixed Android priority under the tag FA. a prints the message
 * alone; b, c and d append ": " and the arguments joined by ", ", and a null argument prints as
 * "null".
 */
package Z4;

import android.util.Log;

/** A log channel at one priority: the message, then its arguments. */
public class M_2 {
    public final int X;

    public M_2(int priority) {
        this.X = priority;
    }

    public void a(String message) {
        Log.println(X, "FA", message);
    }

    public void b(Object arg, String message) {
        Log.println(X, "FA", message + ": " + arg);
    }

    public void c(Object arg1, Object arg2, String message) {
        Log.println(X, "FA", message + ": " + arg1 + ", " + arg2);
    }

    public void d(String message, Object arg1, Object arg2, Object arg3) {
        Log.println(X, "FA", message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
