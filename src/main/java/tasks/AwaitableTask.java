package tasks;

import java.util.concurrent.Future;

/* A future that can be waited on for its value. */
public interface AwaitableTask extends Future<Object> {
}
