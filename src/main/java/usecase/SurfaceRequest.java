package usecase;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/** A preview's request for a surface of the given resolution. */
public class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    private Executor releaseExecutor;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    // The surface is released on the executor once the preview no longer draws into it.
    public void provideSurface(Surface surface, Executor executor) {
        this.surface = surface;
        this.releaseExecutor = executor;
    }

    void release() {
        if (surface != null) {
            releaseExecutor.execute(surface::release);
        }
    }
}
