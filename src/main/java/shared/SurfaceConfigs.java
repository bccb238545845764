/*
 * Turns a stream's format and size into a SurfaceConfig of a type and a size class.
 */
package shared;

import android.util.Size;

import cameraimpl.ConfigSource;
import cameraimpl.SurfaceConfig;

public final class SurfaceConfigs {
    private SurfaceConfigs() {
    }

    /** JPEG (256) is type 2, YUV_420_888 (35) type 1, anything else private (0). */
    public static SurfaceConfig create(int format, Size size, Size[] sizeBounds, int cameraMode, ConfigSource source,
                                       Object captureType) {
        int type = format == 256 ? 2 : format == 35 ? 1 : 0;
        // The area is taken as a long so large sizes cannot overflow an int.
        long area = (long) size.getWidth() * size.getHeight();
        int sizeClass = 0;
        // sizeClass is the index of the first bound whose area is at least the stream's. With
        // bounds 640x480 and 1920x1080, a 1280x720 stream (921600) passes 307200 and stops at 1. A
        // stream larger than every bound gets sizeBounds.length.
        while (sizeClass < sizeBounds.length
            && (long) sizeBounds[sizeClass].getWidth() * sizeBounds[sizeClass].getHeight() < area) {
            sizeClass++;
        }
        return new SurfaceConfig(type, sizeClass);
    }
}
