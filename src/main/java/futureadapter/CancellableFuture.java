package futureadapter;

import java.util.concurrent.CompletableFuture;

/* The future handed out for a request; its FutureCompleter completes it. */
public final class CancellableFuture extends CompletableFuture<Object> {
}
