/*
 * attach makes a SurfaceRequest at the granted resolution and passes it to the surface provider on
 * surfaceExecutor; detach releases that request. A provider set after attach gets nothing until
 * the next attach.
 */
package usecase;

import android.os.Handler;
import android.os.Looper;

import config.PreviewConfig;

import java.util.concurrent.Executor;

/** Streams the camera into a surface that its surface provider hands over when the use case is bound. */
public class PreviewUseCase extends UseCaseBase {
    // Runs on the main thread.
    public static final Executor DEFAULT_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);

    public Executor surfaceExecutor = DEFAULT_EXECUTOR;
    private SurfaceProvider surfaceProvider;
    private SurfaceRequest request;

    public PreviewUseCase(PreviewConfig config) {
        super(config);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    @Override
    public void attach(AttachedSpec spec) {
        super.attach(spec);
        if (surfaceProvider != null) {
            // These are copied to locals so the posted task uses this attach's provider and
            // request, even if the fields change before it runs.
            SurfaceProvider provider = surfaceProvider;
            // The attached spec must hold a ResolutionInfo, or this cast throws.
            SurfaceRequest pending = new SurfaceRequest(((ResolutionInfo) spec.spec).resolution);
            request = pending;
            surfaceExecutor.execute(() -> provider.onSurfaceRequested(pending));
        }
    }

    @Override
    public void detach() {
        super.detach();
        if (request != null) {
            request.release();
            request = null;
        }
    }
}
