package taskapi;

/* A task's failure, thrown when its result is asked for. */
public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
