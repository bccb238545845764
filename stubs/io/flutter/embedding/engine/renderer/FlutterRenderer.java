// Stands in for Flutter's renderer (its texture registry).
package io.flutter.embedding.engine.renderer;

public interface FlutterRenderer {
}
