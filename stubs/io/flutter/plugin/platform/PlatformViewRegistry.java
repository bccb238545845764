// Stands in for Flutter's platform view registry.
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
}
