/*
 * Receives a Task through its single method, onComplete.
 */
package taskapi;

public interface OnCompleteListener {
    void onComplete(Task task);
}
