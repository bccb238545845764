/*
 * Every change is made under lock, so getResult always sees a consistent outcome.
 */
package taskapi;

import java.util.concurrent.CancellationException;

/* A task completed once: with a result, a failure, or cancelled. */
public final class TaskImpl extends Task {
    private final Object lock = new Object();
    private boolean complete;
    /**
     * Volatile, so it can be read without taking the lock.
     */
    public volatile boolean cancelled;
    private Object result;
    private Exception exception;

    /** The result; a failure is thrown wrapped in a TaskExecutionException. */
    @Override
    public Object getResult() {
        synchronized (lock) {
            // Checks run in order: completion, then cancellation, then failure, then result. A
            // cancelled task throws CancellationException even when an exception is set.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (cancelled) {
                throw new CancellationException("Task is cancelled");
            }
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    /**
     * The exception is not cleared here, so after setException a later setResult still leaves
     * getResult throwing.
     */
    public void setResult(Object value) {
        synchronized (lock) {
            result = value;
            complete = true;
        }
    }

    public void setException(Exception e) {
        synchronized (lock) {
            exception = e;
            complete = true;
        }
    }

    /**
     * Marks the task complete as well, so getResult throws CancellationException instead of
     * IllegalStateException.
     */
    public void setCanceled() {
        synchronized (lock) {
            cancelled = true;
            complete = true;
        }
    }
}
