package taskapi;

/* Runs its function on a completed task and completes the target with what it gives. */
public final class TaskContinuation {
    public final Continuation function;
    public final TaskImpl target;

    public TaskContinuation(Continuation function, TaskImpl target) {
        this.function = function;
        this.target = target;
    }

    public interface Continuation {
        Object then(Task task) throws Exception;
    }
}
