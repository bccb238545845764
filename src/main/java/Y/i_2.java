package Y;

import java.util.concurrent.CompletableFuture;

/** Completes a future with a value (a) or an error (b); each answers whether it completed it. */
public class i_2 {
    public final CompletableFuture<Object> X = new CompletableFuture<>();

    public boolean a(Object value) {
        return X.complete(value);
    }

    public boolean b(Throwable error) {
        return X.completeExceptionally(error);
    }
}
