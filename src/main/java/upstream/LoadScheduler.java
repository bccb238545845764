/*
 * start posts the first attempt at once; each attempt runs task.load on the handler's thread and
 * either reports completion with its duration or hands the error to the callback.
 */
package upstream;

import android.os.Handler;
import android.os.SystemClock;

import java.io.IOException;

import retry.RetryDecision;

// Runs loads on its handler's thread; a failed attempt is retried, up to the given count, when the
// callback's decision says so.
public final class LoadScheduler {
    public static final RetryDecision FATAL = new RetryDecision(3, 3, -9223372036854775807L, false);

    public final Handler handler;

    public LoadScheduler(Handler handler) {
        this.handler = handler;
    }

    public void start(LoadTask task, LoadCallback callback, int retries) {
        post(task, callback, retries, 1, 0);
    }

    private void post(LoadTask task, LoadCallback callback, int retries, int attempt, long delayMs) {
        handler.postDelayed(() -> {
            long startMs = SystemClock.elapsedRealtime();
            try {
                task.load();
            } catch (IOException e) {
                RetryDecision decision = callback.onLoadError(task, e, attempt);
                // With retries 2, attempts 1 and 2 may each post another, so at most three loads
                // run; a resetCount decision starts the count again at 1.
                if (decision.isRetry() && attempt <= retries) {
                    post(task, callback, retries, decision.resetCount ? 1 : attempt + 1, decision.delayMs);
                }
                // No completion is reported after an error, whether or not a retry was posted.
                return;
            }
            long endMs = SystemClock.elapsedRealtime();
            callback.onLoadCompleted(task, endMs, endMs - startMs);
        }, delayMs);
    }
}
