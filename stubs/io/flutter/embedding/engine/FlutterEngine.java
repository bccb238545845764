// Stands in for the Flutter engine: its Dart executor and the messenger between Dart and the host.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartMessenger;

public final class FlutterEngine {
    public final DartExecutor dartExecutor;

    public FlutterEngine(Context context, String[] dartVmArgs) {
        dartExecutor = new DartExecutor(new DartMessenger());
    }
}
