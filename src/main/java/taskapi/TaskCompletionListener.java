/*
 * Receives a result object through its single method, onResult.
 */
package taskapi;

public interface TaskCompletionListener {
    void onResult(Object result);
}
