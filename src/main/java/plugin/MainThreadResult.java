/*
 * Each of the three replies is posted to a Handler on the main Looper and then forwarded to the
 * wrapped result, so replies reach it in posting order.
 */
package plugin;

import android.os.Handler;
import android.os.Looper;

import methodchannel.MethodResult;

/* Answers a method call on the main thread, whatever thread the answer comes from. */
public final class MainThreadResult implements MethodResult {
    private final MethodResult result;
    /**
     * Bound to the main looper when the wrapper is built, so the wrapper can be built on any
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadResult(MethodResult result) {
        this.result = result;
    }

    @Override
    public void success(Object value) {
        handler.post(() -> result.success(value));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(() -> result.error(code, message, details));
    }

    @Override
    public void notImplemented() {
        handler.post(result::notImplemented);
    }
}
