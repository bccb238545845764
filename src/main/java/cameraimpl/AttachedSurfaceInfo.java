package cameraimpl;

import android.util.Range;
import android.util.Size;

import java.util.List;

/* An attached surface as the combination table needs it; the other arguments are not read. */
public final class AttachedSurfaceInfo {
    public final SurfaceConfig surfaceConfig;
    public final Size size;
    public final Object dynamicRange;
    public final OptionConfig options;

    public AttachedSurfaceInfo(SurfaceConfig surfaceConfig, int format, Size size, Object dynamicRange, List<?> captureTypes,
                               OptionConfig options, int sessionType, Range<?> frameRate, boolean strictFrameRate) {
        this.surfaceConfig = surfaceConfig;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.options = options;
    }
}
