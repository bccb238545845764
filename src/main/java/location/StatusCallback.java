package location;

import tasksources.TaskSource;

/* Receives the service's status (transaction 1, status 0 for success) and completes the task. */
public class StatusCallback extends B4.g_2 {
    public final Object owner;

    public StatusCallback(Object owner, TaskSource completion) {
        super(0, completion);
        this.owner = owner;
    }
}
