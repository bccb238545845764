/*
 * Groups the Flutter engine, a Context, the renderer, a binary messenger and the platform view
 * registry in final fields set once by the constructor.
 */
package app.plugin;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public final class PluginBinding {

    public final FlutterEngine engine;
    public final Context context;
    public final FlutterRenderer renderer;
    public final BinaryMessenger dartExecutor;
    public final PlatformViewRegistry platformViews;

    /**
     * Argument order differs from field order: the messenger comes before the renderer.
     */
    public PluginBinding(Context ctx, FlutterEngine engine, BinaryMessenger dart, FlutterRenderer renderer, PlatformViewRegistry platformViews) {
        context = ctx;
        this.engine = engine;
        dartExecutor = dart;
        this.renderer = renderer;
        this.platformViews = platformViews;
    }

}
