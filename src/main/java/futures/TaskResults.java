/*
 * Reads the value of a task that has already finished, and refuses with an exception while the
 * task is still running.
 */
package futures;

import java.util.concurrent.ExecutionException;

import tasks.AwaitableTask;
import telemetry.TaskAwaiter;

public final class TaskResults {
    private TaskResults() {
    }

    /** The value of a future that is done. */
    public static Object getResult(AwaitableTask future) throws ExecutionException {
        // Checked first, so an unfinished task fails fast with IllegalStateException before it can
        // reach the await.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        return TaskAwaiter.await(future);
    }
}
