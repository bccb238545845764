package config;

/** Options that every output use case reads. */
public final class OutputOptions {
    // The id of the camera the use case must run on; unset means any camera.
    public static final OptionKey OPTION_CAMERA_ID = new OptionKey("camera.output.cameraId");

    private OutputOptions() {
    }
}
