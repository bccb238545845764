package d5;

import java.util.concurrent.CompletableFuture;

/** The completion side of a task. */
public class i_2 extends CompletableFuture<Object> {
}
