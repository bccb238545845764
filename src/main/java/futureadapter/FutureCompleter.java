package futureadapter;

import completers.ResultCompleter;

/* Completes a request's future (PluginHandler's name for a ResultCompleter). */
public final class FutureCompleter extends ResultCompleter {
    public FutureCompleter(CancellableFuture future) {
        super(future);
    }
}
