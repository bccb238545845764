/*
 * Static helper that blocks on an AwaitableTask until it yields a value or throws; an interrupt
 * never ends the wait.
 */
package telemetry;

import java.util.concurrent.ExecutionException;

import tasks.AwaitableTask;

public final class TaskAwaiter {
    private TaskAwaiter() {
    }

    /** Waits for the future's value through interrupts, and interrupts the thread again afterwards. */
    public static Object await(AwaitableTask future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // Note the interrupt and call get again.
                    interrupted = true;
                }
            }
        } finally {
            // This also runs when get throws, so the flag is restored on that path too.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
