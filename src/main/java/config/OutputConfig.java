/*
 * Wraps a use case's fixed options. validate rejects a negative camera id, so -1 throws, while an
 * unset id or 0 passes.
 */
package config;

/** The fixed options of an output use case. */
public class OutputConfig {
    public final OptionsSnapshot options;

    public OutputConfig(OptionsSnapshot options) {
        this.options = options;
    }

    public static void validate(OutputConfig config) {
        Integer cameraId = (Integer) config.options.getOrSet(OutputOptions.OPTION_CAMERA_ID, null);
        if (cameraId != null && cameraId < 0) {
            throw new IllegalArgumentException("Invalid camera id: " + cameraId);
        }
    }
}
