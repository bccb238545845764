package future;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class PendingResult extends CompletableFuture<Object> {

    // Runs the listener on the executor once this completes, with a value or an error.
    public PendingResult addCallback(Executor executor, Runnable listener) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
        return this;
    }
}
