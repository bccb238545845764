/*
 * Backs each AwaitableTask call with one private CompletableFuture. completionSource wraps that
 * same future, so what it completes is what get() returns and what fires the listeners.
 */
package futures;

import completers.ResultCompleter;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import tasks.AwaitableTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future whose value is given through its completion source. */
public class AbstractTask implements AwaitableTask {
    private final CompletableFuture<Object> delegate = new CompletableFuture<>();
    public ResultCompleter completionSource = new ResultCompleter(delegate);

    // Runs the listener on the executor once the future is done.
    public void addListener(Runnable listener, Executor executor) {
        // whenComplete fires on a value, an exception or a cancel. On a future that has already
        // finished, it runs at once on the calling thread, which then hands the listener to the
        // executor.
        delegate.whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // CompletableFuture ignores mayInterruptIfRunning; a cancel completes the future with
        // CancellationException, which get() then throws.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
