/*
 * Wraps each task so that the shared released flag is read when the task actually runs, not when
 * it is submitted.
 */
package processing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/* Runs processor work on its executor; work that cannot run takes the failure path. */
public class SurfaceProcessorWrapper {
    public final AtomicBoolean released = new AtomicBoolean();
    public final List<OutputSurface> outputs = new ArrayList<>();
    private final Executor executor;

    public SurfaceProcessorWrapper(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task, Runnable onFailure) {
        try {
            executor.execute(() -> {
                // Read inside the executor, so work queued before release takes onFailure instead
                // of running after release.
                if (released.get()) {
                    onFailure.run();
                } else {
                    task.run();
                }
            });
        } catch (RejectedExecutionException e) {
            // The executor refused the work, so onFailure runs at once on the calling thread.
            onFailure.run();
        }
    }
}
