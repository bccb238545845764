/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package cameracore;

public final class SurfaceRequestCancelledException extends Exception {
    public SurfaceRequestCancelledException(String message) {
        super(message);
    }
}
