/*
 * Provides five log channels, error to verbose, that write under the tag FA in the form "message:
 * a, b", plus a wrapper that marks strings for logging.
 */
package app.plugins.host;

import android.util.Log;

/* The measurement log, one channel per priority. */
public final class LoggerService {
    public final Channel errorLogger = new Channel(Log.ERROR);
    public final Channel warnLogger = new Channel(Log.WARN);
    public final Channel infoLogger = new Channel(Log.INFO);
    public final Channel debugLogger = new Channel(Log.DEBUG);
    public final Channel verboseLogger = new Channel(Log.VERBOSE);

    /**
     * Null stays null, so the log prints "null"; any other string is wrapped in SafeArg, whose
     * toString returns it unchanged, so the logged text is the same.
     */
    public static Object safeArg(String value) {
        return value == null ? null : new SafeArg(value);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logPair(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

        /**
         * Unlike the other three methods, the message comes first here.
         */
        public void logTriple(String message, Object first, Object second, Object third) {
            Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
        }
    }

    /** A value marked as safe to write to the log. */
    static final class SafeArg {
        private final String value;

        SafeArg(String value) {
            this.value = value;
        }

        /**
         * Returning the raw value means string concatenation in the channels prints it as is.
         */
        @Override
        public String toString() {
            return value;
        }
    }
}
