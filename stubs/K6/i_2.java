// Stands in for the Flutter engine's Dart executor: it runs one Dart entrypoint and carries the engine's messenger.
// The Dart program is played by the host: what an entrypoint does when it runs is set in dartProgram by its name.
package K6;

import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import j7.a_2;
import r7.f_2;

public final class i_2 {
    public static final HashMap<String, Consumer<f_2>> dartProgram = new HashMap<>();

    public final f_2 o0;
    public a_2 entrypoint;

    public i_2(f_2 messenger) {
        o0 = messenger;
    }

    // A running executor ignores a second entrypoint.
    public synchronized void f(a_2 dartEntrypoint, List args) {
        if (entrypoint == null) {
            entrypoint = dartEntrypoint;
            Consumer<f_2> function = dartProgram.get(dartEntrypoint.function);
            if (function != null) {
                function.accept(o0);
            }
        }
    }
}
