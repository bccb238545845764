/*
 * Tests DashSource's manifest callback against stubbed loading. The data source always returns the
 * same timestamp string, the parser takes results from the responses queue and throws any queued
 * IOException, and load events and reported time offsets go into lists. The cases cover accepting
 * a manifest after a failed attempt, retrying rejected dynamic manifests with a delay that grows
 * each round until a fatal error, resolving the clock offset from UTC timing schemes, and mapping
 * load errors to retry delays or FATAL. Scheduled work runs only when the main looper is idled or
 * stepped.
 */
package app.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import dash.DashSource;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import manifest.Period;
import manifest.StreamManifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import parsing.ParseFailure;

import shared.SchemeValue;

import source.LoadEvents;
import source.LoadInfo;
import source.ManifestLoadError;

import upstream.DataSourceError;
import upstream.FatalLoadException;
import upstream.LoadScheduler;
import upstream.NonRetryableIOException;
import upstream.ParsingTask;

@RunWith(RobolectricTestRunner.class)
public class DashManifestCallbackTest {
    /**
     * Long.MIN_VALUE + 1, the value the source reports for an unset time.
     */
    static final long UNSET = -9223372036854775807L;
    // 2020-01-01T00:00:10Z
    static final long SERVER_MS = 1577836810000L;

    final List<String> events = new ArrayList<>();
    final List<Long> offsets = new ArrayList<>();
    /**
     * Parser results are taken in order; an IOException entry is thrown instead of returned, which
     * makes that load attempt fail.
     */
    final ArrayDeque<Object> responses = new ArrayDeque<>();
    final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /**
     * The stubbed stream always holds the timestamp behind SERVER_MS, and the fourth argument maps
     * every input to 6.
     */
    final DashSource source = new DashSource(Uri.parse("http://localhost/a.mpd"),
            spec -> new ByteArrayInputStream("2020-01-01T00:00:10Z".getBytes()),
            (uri, in) -> {
                Object next = responses.remove();
                if (next instanceof IOException) {
                    throw (IOException) next;
                }
                return next;
            },
            type -> 6,
            new LoadEvents() {
                public void dispatchStarted(LoadInfo info, int type, int track, Object format, int reason, Object data, long start, long end) {
                    events.add("started " + type);
                }

                public void dispatchCompleted(LoadInfo info, int type) {
                    events.add("completed " + type);
                }

                public void dispatchCanceled(LoadInfo info, int type, int track, Object format, int reason, Object data, long start, long end) {
                    events.add("canceled " + type);
                }

                public void dispatchError(LoadInfo info, int type, IOException error, boolean ended) {
                    events.add("error " + ended);
                }
            },
            (manifest, offsetMs) -> offsets.add(offsetMs));
    /**
     * The callback is the source's own, so calling it directly updates the source's fields.
     */
    final TaggedHolder callback = (TaggedHolder) source.manifestCallback;
    /**
     * Type 4 matches the "started 4" and "completed 4" events the source emits for manifest loads.
     */
    final ParsingTask task = new ParsingTask(null, source.manifestUri, 4, null);

    /**
     * One Period per start value; the fifth constructor argument is fixed at 60000.
     */
    static StreamManifest manifest(boolean dynamic, long publishTimeMs, SchemeValue timing, Uri location, long... starts) {
        List<Period> periods = new ArrayList<>();
        for (long start : starts) {
            periods.add(new Period(start));
        }
        return new StreamManifest(periods, dynamic, publishTimeMs, 60000, timing, location);
    }

    @Test
    public void loadedManifestsAreAcceptedAfterARetry() {
        Uri moved = Uri.parse("http://localhost/b.mpd");
        responses.add(new IOException());
        // The first response fails and the second succeeds, so one error event falls between start
        // and completion, and the manifest's location replaces the source URI.
        responses.add(manifest(false, 0, null, moved, 0, 1000));
        source.startLoadingManifest();
        looper.idle();
        assertEquals(Arrays.asList("started 4", "error false", "completed 4"), events);
        assertSame(moved, source.manifestUri);
        assertEquals(SystemClock.elapsedRealtime(), source.loadEndMs);
        // A static manifest without a timing scheme reports an UNSET offset.
        assertEquals(Arrays.asList(UNSET), offsets);

        // One period has left the window: the first period id moves on by one.
        responses.add(manifest(false, 0, null, null, 1000, 2000));
        source.startLoadingManifest();
        looper.idle();
        assertEquals(1, source.firstPeriodId);
        // A manifest with no location leaves the moved URI in place.
        assertSame(moved, source.manifestUri);
    }

    @Test
    public void staleManifestsRetryWithGrowingDelayThenFail() {
        source.manifest = manifest(true, 0, null, null, 0, 1000);
        source.expiredPublishTimeUs = 2000000;
        // Out of sync first (one period where two remain), then published too early.
        task.result = manifest(true, 5000, null, null, 0);
        // Each rejected result schedules a refresh whose delay rises by 1000 ms per consecutive
        // rejection, from 0 up to 5000.
        for (long delay : new long[] {0, 1000, 2000, 3000, 4000, 5000}) {
            callback.onLoadCompleted(task, 0, 0);
            assertEquals(delay, looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
            // Removing the pending refresh stops it from running, so the next delay measured
            // belongs to the newly scheduled task.
            source.handler.removeCallbacks(source.refreshTask);
            // From the second round on, both periods are present but the publish time of 1000 ms
            // is below the expired publish time of 2000000 us.
            task.result = manifest(true, 1000, null, null, 0, 1000);
        }
        // The seventh rejection is fatal: a ManifestLoadError is stored and nothing is left
        // scheduled.
        callback.onLoadCompleted(task, 0, 0);
        assertTrue(source.fatalError instanceof ManifestLoadError);
        assertTrue(looper.isIdle());
    }

    /**
     * Clears the current manifest so the next completion counts as the first, then completes a
     * dynamic single-period load with 5000 as onLoadCompleted's second argument.
     */
    private void firstManifest(String scheme) {
        source.manifest = null;
        task.result = manifest(true, 0, new SchemeValue(scheme, "2020-01-01T00:00:10Z"), null, 0);
        callback.onLoadCompleted(task, 5000, 0);
    }

    @Test
    public void firstDynamicManifestResolvesUtcTiming() {
        firstManifest("urn:mpeg:dash:utc:direct:2014");
        // The direct scheme sets the offset to the parsed server time minus the 5000 passed in.
        assertEquals(SERVER_MS - 5000, source.timeOffsetMs);

        firstManifest("urn:mpeg:dash:utc:ntp:2014");
        // The NTP scheme yields roughly wall time minus elapsed time, within one second.
        assertEquals(System.currentTimeMillis() - SystemClock.elapsedRealtime(), source.timeOffsetMs, 1000);

        source.timeOffsetMs = UNSET;
        firstManifest("urn:example:unknown");
        // An unknown scheme leaves the offset UNSET and reports it that way.
        assertEquals(UNSET, (long) offsets.get(offsets.size() - 1));

        firstManifest("urn:mpeg:dash:utc:http-iso:2014");
        // Only the http-iso scheme starts a further load, of type 5; the earlier schemes resolve
        // without one.
        assertEquals(Arrays.asList("completed 4", "completed 4", "completed 4", "completed 4", "started 5"), events);
        looper.runOneTask();
        // That load reads the stubbed string, so the offset becomes SERVER_MS minus the elapsed
        // time when it ran.
        assertEquals(SERVER_MS - SystemClock.elapsedRealtime(), source.timeOffsetMs);
    }

    @Test
    public void loadErrorsRetryWithGrowingDelayUnlessTheyCannot() {
        // Error counts 1, 3 and 7 give 0, 2000 and 5000 ms, consistent with (count - 1) * 1000
        // capped at 5000.
        assertEquals(0, callback.onLoadError(task, new IOException(), 1).delayMs);
        assertEquals(2000, callback.onLoadError(task, new IOException(), 3).delayMs);
        assertEquals(5000, callback.onLoadError(task, new IOException(), 7).delayMs);
        // The last entry nests DataSourceError 2008 two causes deep, and it is still found and
        // treated as fatal.
        IOException[] fatal = {new ParseFailure(null), new FileNotFoundException(), new NonRetryableIOException(),
                new FatalLoadException(), new IOException(new RuntimeException(new DataSourceError(2008)))};
        for (IOException error : fatal) {
            assertSame(LoadScheduler.FATAL, callback.onLoadError(task, error, 1));
        }
        // DataSourceError 2001 as the cause is retried instead.
        assertFalse(callback.onLoadError(task, new IOException(new DataSourceError(2001)), 1) == LoadScheduler.FATAL);
        callback.onLoadCanceled(task, 0, 0, false);
        // One error event per call: retryable errors report false and fatal ones true, then the
        // cancel reports its type.
        assertEquals(Arrays.asList("error false", "error false", "error false", "error true", "error true", "error true",
                "error true", "error true", "error false", "canceled 4"), events);
    }
}
