/*
 * Each of the three outcomes is reported to the source's load events. Only completion and error go
 * on to processManifest(true), and a cancel stops there.
 */
package dash;

import java.io.IOException;

import retry.RetryDecision;
import source.LoadInfo;
import upstream.LoadCallback;
import upstream.LoadScheduler;
import upstream.LoadTask;
import upstream.ParsingTask;
import util.LogUtil;

// Ends a UTC timing load: the server time less the elapsed time at the load's end becomes the
// source's clock offset. A failed load processes the manifest without one.
public final class TimingCallback implements LoadCallback {
    public final DashSource source;

    public TimingCallback(DashSource source) {
        this.source = source;
    }

    @Override
    public void onLoadCompleted(LoadTask loadable, long elapsedRealTimeMs, long loadDurationMs) {
        ParsingTask task = (ParsingTask) loadable;
        source.events.dispatchCompleted(new LoadInfo(task.spec), task.type);
        // task.result must be a Long, or the cast throws. For example, a result of 5,000,000 at an
        // elapsed time of 2,000 gives an offset of 4,998,000.
        source.timeOffsetMs = (Long) task.result - elapsedRealTimeMs;
        source.processManifest(true);
    }

    @Override
    public void onLoadCanceled(LoadTask loadable, long elapsedRealTimeMs, long loadDurationMs, boolean released) {
        ParsingTask task = (ParsingTask) loadable;
        // The cancel is only reported: the manifest is not processed and the offset stays as it
        // was.
        source.events.dispatchCanceled(new LoadInfo(task.spec), task.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    @Override
    public RetryDecision onLoadError(LoadTask loadable, IOException error, int errorCount) {
        ParsingTask task = (ParsingTask) loadable;
        source.events.dispatchError(new LoadInfo(task.spec), task.type, error, true);
        LogUtil.error("DashMediaSource", "Failed to resolve time offset.", error);
        source.processManifest(true);
        // FATAL ends the load without a retry, after the manifest has already been processed with
        // the offset unchanged.
        return LoadScheduler.FATAL;
    }
}
