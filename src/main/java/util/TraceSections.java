/*
 * Wraps android.os.Trace; each begin needs a matching end on the same thread.
 */
package util;

import android.os.Trace;

public final class TraceSections {
    private TraceSections() {
    }

    public static void begin(String name) {
        Trace.beginSection(name);
    }

    public static void end() {
        Trace.endSection();
    }
}
