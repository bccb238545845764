package tasks;

/** Goes on from a value to the next task. */
public interface TaskContinuation {
    PendingTask dispatch(Object message);
}
