package cameracore;

import android.view.Surface;

/* code 0: the surface was used, 1: the request was cancelled. */
public final class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
