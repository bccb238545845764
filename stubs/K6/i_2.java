// Stands in for the Flutter engine's Dart executor: it runs one Dart entrypoint and carries the engine's messenger.
package K6;

import java.util.List;

import j7.a_2;
import r7.f_2;

public final class i_2 {
    public final f_2 o0;
    public a_2 entrypoint;

    public i_2(f_2 messenger) {
        o0 = messenger;
    }

    // A running executor ignores a second entrypoint.
    public synchronized void f(a_2 dartEntrypoint, List args) {
        if (entrypoint == null) {
            entrypoint = dartEntrypoint;
        }
    }
}
