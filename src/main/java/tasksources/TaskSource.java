package tasksources;

import java.util.concurrent.CompletableFuture;

/* The completion side of a task. */
public final class TaskSource extends CompletableFuture<Object> {
}
