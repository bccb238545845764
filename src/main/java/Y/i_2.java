package Y;

import java.util.concurrent.CompletableFuture;

/** Completes a future once. */
public final class i_2 {
    public final CompletableFuture future = new CompletableFuture();

    public boolean a(Object value) {
        return future.complete(value);
    }
}
