/*
 * Owns one TaskImpl and forwards setResult and setException to it, so whoever holds the task sees
 * the outcome.
 */
package taskapi;

/* Completes its task. */
public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object value) {
        task.setResult(value);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
