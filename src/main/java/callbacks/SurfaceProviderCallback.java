/*
 * Serves each surface request from the plug-in's preview SurfaceTexture: it sizes the texture's
 * buffers to the requested resolution and passes a new Surface over it, with the stored executor,
 * to the request.
 */
package callbacks;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import plugin.camera.bind.CameraPlugin;
import usecase.SurfaceProvider;
import usecase.SurfaceRequest;

import java.util.concurrent.Executor;

/** Kind 9 answers the plug-in's preview with a surface on its Flutter texture, sized as requested. */
public class SurfaceProviderCallback implements SurfaceProvider {
    private final CameraPlugin plugin;
    private final Executor executor;

    public SurfaceProviderCallback(int kind, CameraPlugin plugin, Executor executor) {
        this.plugin = plugin;
        this.executor = executor;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        SurfaceTexture texture = plugin.getPreviewTextureId().texture;
        // Set before the Surface is made, so frames written through it come at the requested size.
        texture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        request.provideSurface(new Surface(texture), executor);
    }
}
