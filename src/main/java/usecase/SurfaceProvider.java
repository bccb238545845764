package usecase;

/** Answers a preview's request for a surface to draw into. */
public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequest request);
}
