/*
 * Holds the session overrides option key; the private constructor blocks instances.
 */
package cameraimpl;

public final class CameraOptions {
    public static final String SESSION_OVERRIDES = "camerax.core.camera.sessionOverrides";

    private CameraOptions() {
    }
}
