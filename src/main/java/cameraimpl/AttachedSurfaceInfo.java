package cameraimpl;

import android.util.Range;
import android.util.Size;

import java.util.List;

public final class AttachedSurfaceInfo {
    public final SurfaceConfig surfaceConfig;
    public final int format;
    public final Size size;
    public final Object dynamicRange;
    public final List<?> captureTypes;
    public final OptionConfig options;
    public final int sessionType;
    public final Range<?> frameRate;
    public final boolean strictFrameRate;

    public AttachedSurfaceInfo(SurfaceConfig surfaceConfig, int format, Size size, Object dynamicRange, List<?> captureTypes,
                               OptionConfig options, int sessionType, Range<?> frameRate, boolean strictFrameRate) {
        this.surfaceConfig = surfaceConfig;
        this.format = format;
        this.size = size;
        this.dynamicRange = dynamicRange;
        this.captureTypes = captureTypes;
        this.options = options;
        this.sessionType = sessionType;
        this.frameRate = frameRate;
        this.strictFrameRate = strictFrameRate;
    }
}
