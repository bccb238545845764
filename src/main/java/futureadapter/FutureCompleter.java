package futureadapter;

public final class FutureCompleter {
    private final CancellableFuture future;

    public FutureCompleter(CancellableFuture future) {
        this.future = future;
    }

    /** False when the future was already done. */
    public boolean set(Object value) {
        return future.complete(value);
    }
}
