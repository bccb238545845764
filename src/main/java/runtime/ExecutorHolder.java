/*
 * INSTANCE builds the executor when the enum class is initialised, and execute hands each task
 * straight to it.
 */
package runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* The shared background executor: one daemon thread, tasks in order. */
public enum ExecutorHolder implements Executor {
    INSTANCE;

    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread worker = new Thread(task, "background");
        // A daemon thread, so pending or running tasks do not keep the JVM alive.
        worker.setDaemon(true);
        return worker;
    });

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
