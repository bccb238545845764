// Stands in for the Flutter engine's Dart executor: it runs one Dart entrypoint and carries the engine's messenger.
// The Dart program is played by the host: what an entrypoint does when it runs is set in dartProgram by its name.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public final class DartExecutor {
    public static final HashMap<String, Consumer<BinaryMessenger>> dartProgram = new HashMap<>();

    public final BinaryMessenger binaryMessenger;
    public DartEntrypoint entrypoint;

    public DartExecutor(BinaryMessenger messenger) {
        binaryMessenger = messenger;
    }

    // A running executor ignores a second entrypoint.
    public synchronized void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List args) {
        if (entrypoint == null) {
            entrypoint = dartEntrypoint;
            Consumer<BinaryMessenger> function = dartProgram.get(dartEntrypoint.function);
            if (function != null) {
                function.accept(binaryMessenger);
            }
        }
    }

    // The Dart function an engine starts with.
    public static final class DartEntrypoint {
        public final String function;

        public DartEntrypoint(String function) {
            this.function = function;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
