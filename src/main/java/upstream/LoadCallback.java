package upstream;

import java.io.IOException;

import retry.RetryDecision;

public interface LoadCallback {
    void onLoadCompleted(LoadTask loadable, long elapsedRealTimeMs, long loadDurationMs);

    // Hears of a load given up before it ended.
    void onLoadCanceled(LoadTask loadable, long elapsedRealTimeMs, long loadDurationMs, boolean released);

    RetryDecision onLoadError(LoadTask loadable, IOException error, int errorCount);
}
