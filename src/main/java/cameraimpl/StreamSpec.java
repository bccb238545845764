/*
 * Holds a stream's resolution, dynamic range and options in final fields; CombinationTable passes
 * a null range and null options for newly chosen sizes.
 */
package cameraimpl;

import android.util.Size;

public final class StreamSpec {
    public static final String TARGET_FRAME_RATE = "camerax.core.useCase.targetFrameRate";

    public final Size resolution;
    public final Object dynamicRange;
    public final OptionConfig options;

    public StreamSpec(Size resolution, Object dynamicRange, OptionConfig options) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.options = options;
    }
}
