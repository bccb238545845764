package taskapi;

/* A listener of a task's completion, guarded by its lock. */
public final class TaskCompletion {
    public final Object lock = new Object();
    public Object listener;

    public TaskCompletion(Object listener) {
        this.listener = listener;
    }
}
