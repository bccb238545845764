package dash;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.wrapper.TaggedHolder;

import java.io.IOException;

import manifest.StreamManifest;
import source.LoadEvents;
import source.LoadInfo;
import upstream.ByteSource;
import upstream.LoadCallback;
import upstream.LoadScheduler;
import upstream.ParsingTask;
import upstream.RetryPolicy;
import upstream.StreamParser;

// A DASH stream's manifest: its loads, the manifest held and the server clock's offset from
// elapsed realtime. manifestCallback (a TaggedHolder over this source) hears the manifest loads.
public class DashSource {
    public final ByteSource dataSource;
    public final StreamParser manifestParser;
    public final RetryPolicy retryPolicy;
    public final LoadEvents events;
    public final ManifestListener listener;
    public final Handler handler = new Handler(Looper.myLooper());
    public final LoadScheduler loader = new LoadScheduler(handler);
    public final Object lock = new Object();
    public final Runnable refreshTask = this::startLoadingManifest;
    public final LoadCallback manifestCallback = new TaggedHolder(0, this);
    public Uri manifestUri;
    public StreamManifest manifest;
    public long expiredPublishTimeUs = -9223372036854775807L;
    public int staleRetryCount;
    public IOException fatalError;
    public boolean loadPending;
    public long loadStartMs;
    public long loadEndMs;
    public long timeOffsetMs = -9223372036854775807L;
    public int firstPeriodId;

    public DashSource(Uri manifestUri, ByteSource dataSource, StreamParser manifestParser, RetryPolicy retryPolicy, LoadEvents events, ManifestListener listener) {
        this.manifestUri = manifestUri;
        this.dataSource = dataSource;
        this.manifestParser = manifestParser;
        this.retryPolicy = retryPolicy;
        this.events = events;
        this.listener = listener;
    }

    public void startLoadingManifest() {
        Uri uri;
        synchronized (lock) {
            uri = manifestUri;
        }
        ParsingTask task = new ParsingTask(dataSource, uri, 4, manifestParser);
        loader.start(task, manifestCallback, retryPolicy.maxRetries(task.type));
        events.dispatchStarted(new LoadInfo(task.spec), task.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    // Hands the manifest and clock offset on; a dynamic manifest is loaded again after its update
    // period when scheduleRefresh is set.
    public void processManifest(boolean scheduleRefresh) {
        listener.onManifest(manifest, timeOffsetMs);
        if (scheduleRefresh && manifest.dynamic) {
            handler.postDelayed(refreshTask, manifest.minUpdatePeriodMs);
        }
    }

    // The system keeps the device clock in step with network time, so its offset from elapsed
    // realtime is the NTP offset.
    public void syncWithNtp() {
        timeOffsetMs = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        processManifest(true);
    }
}
