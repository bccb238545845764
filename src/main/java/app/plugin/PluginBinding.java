package app.plugin;

import android.content.Context;

import io.flutter.embedding.engine.renderer.k_2;
import io.flutter.plugin.platform.n_2;

import r7.f_2;

public final class PluginBinding {

    public final i7.b_2 engine;
    public final Context context;
    public final k_2 renderer;
    public final f_2 dartExecutor;
    public final n_2 platformViews;

    /**
     * The argument order differs from the field order: the executor is third and the renderer
     * fourth.
     */
    public PluginBinding(Context ctx, i7.b_2 gb, f_2 dart, k_2 r, n_2 pv) {
        context = ctx;
        engine = gb;
        dartExecutor = dart;
        renderer = r;
        platformViews = pv;
    }

}
