/*
 * Typed getters over the option map, each with a default for an absent key.
 */
package cameraimpl;

import android.util.Range;

import java.util.Map;

/* Target types: 0 preview, 1 image capture, 2 video capture, 3 stream sharing. */
public final class UseCaseConfig extends OptionConfig {
    public static final String INPUT_FORMAT = "camerax.core.imageInput.inputFormat";
    public static final String CAPTURE_TYPE = "camerax.core.useCase.captureType";
    public static final String TARGET_TYPE = "camerax.core.useCase.targetType";
    public static final String SESSION_TYPE = "camerax.core.useCase.sessionType";
    public static final String STRICT_FRAME_RATE = "camerax.core.useCase.isStrictFrameRateRequired";
    public static final String SUPPORTED_SIZES = "camerax.core.imageOutput.supportedResolutions";

    public UseCaseConfig(Map<Object, Object> options) {
        super(options);
    }

    public int inputFormat() {
        // A stored non-Integer throws ClassCastException, and a stored null throws
        // NullPointerException on unboxing.
        return (Integer) retrieveOption(INPUT_FORMAT, 34);
    }

    public Object captureType() {
        // targetType() runs before the lookup even when CAPTURE_TYPE is set, so a bad TARGET_TYPE
        // value throws here too; with both unset the result is 0.
        return retrieveOption(CAPTURE_TYPE, targetType());
    }

    public int targetType() {
        return (Integer) retrieveOption(TARGET_TYPE, 0);
    }

    public int sessionType() {
        return (Integer) retrieveOption(SESSION_TYPE, 0);
    }

    public Range<?> frameRate(Object key) {
        // Null when the key is absent.
        return (Range<?>) retrieveOption(key, null);
    }

    public boolean isStrictFrameRate() {
        // A stored null throws NullPointerException on unboxing rather than giving false.
        return (Boolean) retrieveOption(STRICT_FRAME_RATE, false);
    }
}
