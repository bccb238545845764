/*
 * Told of a failure through an integer error code.
 */
package errors;

public interface ErrorCallback {
    void onError(int code);
}
