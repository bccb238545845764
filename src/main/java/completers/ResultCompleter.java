package completers;

import java.util.concurrent.CompletableFuture;

/** Completes the future it was made for; only the first call counts. */
public class ResultCompleter {
    private final CompletableFuture<Object> future;

    public ResultCompleter(CompletableFuture<Object> future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable cause) {
        return future.completeExceptionally(cause);
    }
}
