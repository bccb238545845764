package app.plugins.host;

import android.util.Log;

public final class MeasurementLogger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);

    public static Object safeArg(String value) {
        return value == null ? null : new SafeArg(value);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void logPair(Object first, Object second, String message) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }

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

        @Override
        public String toString() {
            return value;
        }
    }
}
