/*
 * Callback with a single onLocationResult method that takes an untyped argument.
 */
package listeners;

public interface ResultConsumer {
    void onLocationResult(Object listener);
}
