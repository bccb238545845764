/*
 * Drives DispatchRunnable through its constructor forms, chosen by a leading int or by the
 * argument types, against fakes of measurement, barcode, futures, task, viewer, IPC and view code
 * under Robolectric. It checks the effect each form should leave behind. The fixture m, an
 * AppMeasurementImpl on the main looper, supplies the service, session store and screen tracker.
 * seen collects, in order, whatever the fake ScreenService and the other receivers get. Tests idle
 * the main looper for posted work, call drain for work on the shared executor, and read
 * Robolectric's captured log through logged.
 */
package tasks;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.*;
import android.view.View;

import com.google.android.gms.internal.measurement.*;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import io.flutter.embedding.engine.dart.DartMessenger;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures;
import app.plugins.host.*;
import app.wrapper.TaggedHolder;
import barcode.*;
import cache.*;
import channel.ChannelHolder;
import drag.DragHelper;
import errors.PageError;
import events.Emitter;
import functions.ValueConsumer;
import futures.ListenableTask;
import interceptors.EventInterceptor;
import io.flutter.plugin.common.MethodChannel;
import ipc.*;
import listeners.ResultSink;
import measurement.ScreenService;
import methodchannel.MethodCall;
import params.RequestParams;
import plugin.MethodChannelWrapper;
import results.ResultHolder;
import runtime.*;
import scheduling.Scheduler;
import taskapi.*;
import taskapi.TaskContinuation;
import telemetry.*;
import viewer.ViewerHost;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppMeasurementImpl m = new AppMeasurementImpl(app, getMainLooper(), new MeasurementFlags(), "app");
    private final List<Object> seen = new ArrayList<>();
    /**
     * Records each current-screen call as one space-joined string and each consent state as its
     * dmaConsent value.
     */
    private final ScreenService service = new ScreenService() {
        public void setCurrentScreen(long id, String name, String className, String pkg) {
            seen.add(id + " " + name + " " + className + " " + pkg);
        }

        public void setConsent(SessionState state) {
            seen.add(state.dmaConsent);
        }
    };

    /**
     * Matches by prefix, so a test names only the start of a message.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith(message));
    }

    /**
     * Returns once a latch task, submitted after the executor's earlier tasks, has run.
     */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ExecutorHolder.INSTANCE.execute(done::countDown);
        done.await();
    }

    @Test
    public void triggerRegistrationRecordsTheUri() {
        shadowOf(app).grantPermissions(MeasurementManagerFutures.PERMISSION);
        AppMeasurementService registrar = m.service;
        PluginHandler handler = new PluginHandler(registrar, new TriggerUri("https://t", 500L, 3));
        registrar.pendingTriggers().add(new TriggerUri("https://next", 600L, 4));
        // Sets up a registration in flight with a retry delay of 4, so the reset to 1 on success
        // shows.
        registrar.registrationInProgress = true;
        registrar.retryDelaySeconds = 4;
        ListenableTask done = new ListenableTask();
        done.completionSource.set(null);
        DispatchRunnable success = new DispatchRunnable(0, done, handler);
        // Selector 0 with a completed future stores the trigger's source under its id, 3 to 500,
        // and takes the next trigger off the queue.
        success.run();
        assertEquals(Long.valueOf(500L), m.sessionStore.uriSources().get(3));
        assertEquals(1, registrar.retryDelaySeconds);
        assertTrue(logged("Successfully registered trigger URI: https://t"));
        assertTrue(registrar.pendingTriggers().isEmpty());
        assertEquals("DispatchRunnable{" + handler + "}", success.toString());
        // The posted work registers the second trigger, 4 to 600. The queue is then empty and
        // nothing stays in progress.
        shadowOf(getMainLooper()).idle();
        assertEquals(Long.valueOf(600L), m.sessionStore.uriSources().get(4));
        assertFalse(registrar.registrationInProgress);
    }

    @Test
    public void triggerRegistrationWithoutThePermissionIsRequeuedWithARetry() {
        AppMeasurementService registrar = m.service;
        registrar.pendingTriggers().add(new TriggerUri("https://t", 500L, 3));
        // Without the permission, the trigger stays queued instead of being registered.
        registrar.processPendingTriggers();
        shadowOf(getMainLooper()).idle();
        assertFalse(registrar.registrationInProgress);
        assertEquals("https://t", registrar.pendingTriggers().peek().uri);
        assertEquals(2, registrar.retryDelaySeconds);
        // The retry is scheduled 1000 ms ahead while the stored delay already reads 2, so the next
        // failure waits longer.
        assertEquals(1000L, shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        assertNull(m.sessionStore.uriSources().get(3));
    }

    @Test
    public void cleanupClearsReferencesUntilNoneIsOwned() {
        ReferenceQueue<Object> queue = new ReferenceQueue<>();
        Set<Object> owners = new HashSet<>();
        CleanupRef kept = new CleanupRef(new Object(), queue, owners, "a");
        // b is owned by a different set, so only kept bears on whether owners ends up empty.
        new CleanupRef(new Object(), queue, new HashSet<>(), "b").enqueue();
        kept.enqueue();
        new DispatchRunnable(1, queue, owners).run();
        assertTrue(owners.isEmpty());
    }

    @Test
    public void lastReleaseClosesTheDetector() throws Exception {
        StatsCollector stats = new StatsCollector();
        BarcodeModel model = new BarcodeModel();
        BarcodeDetector detector = new BarcodeDetector(app, true, stats, model);
        // Two holders: the first release brings the count to 1 and the second to 0.
        detector.pendingCount.set(2);
        detector.running.set(true);
        for (int remaining = 1; remaining >= 0; remaining--) {
            // The caches are refilled on every pass, so each release is seen to clear them.
            LoaderCache.instances.put("k", "v");
            ResultCache.entries.put("k", "v");
            TaskCompletionSource source = new TaskCompletionSource();
            new DispatchRunnable(2, detector, source).run();
            assertNull(source.task.getResult());
            assertTrue(LoaderCache.instances.isEmpty() && ResultCache.entries.isEmpty());
            // At remaining 1 the detector still runs with its model kept. At 0 it has stopped or
            // released the model.
            assertEquals(remaining != 0, detector.running.get() && !model.released);
        }
        // stats.sent is read only after drain, once the executor has run what was queued.
        drain();
        StatsTask close = stats.sent.get(0);
        assertEquals(EventType.ON_DEVICE_BARCODE_CLOSE, close.eventType);
        // The detector built with true reports TYPE_THICK, while the one built with false in the
        // statistics test reports TYPE_THIN.
        assertEquals(DetectorType.TYPE_THICK, close.callback.builder.value);
    }

    @Test
    public void transformedFutureFollowsItsSource() throws Exception {
        ListenableTask[] sources = {new ListenableTask(), new ListenableTask(), new ListenableTask()};
        ListenableTask[] out = {new ListenableTask(), new ListenableTask(), new ListenableTask()};
        sources[0].completionSource.set("v");
        sources[1].completionSource.setException(new IOException("e"));
        sources[2].cancel(false);
        for (int i = 0; i < 3; i++) {
            // pending links each output to its source, and the run must clear it whether the
            // source succeeded, failed or was cancelled.
            out[i].pending = sources[i];
            new DispatchRunnable(3, sources[i], out[i]).run();
            assertNull(out[i].pending);
        }
        assertEquals("v", out[0].get());
        // The source's IOException reaches get wrapped in an ExecutionException.
        assertTrue(assertThrows(ExecutionException.class, out[1]::get).getCause() instanceof IOException);
        assertTrue(out[2].isCancelled());
    }

    @Test
    public void detectionStatisticsAreSentPerKey() throws Exception {
        StatsCollector stats = new StatsCollector();
        MultiMap samples = new MultiMap();
        DetectorKey key = new DetectorKey();
        // For 30, 10 and 20 the expected statistics are count 3, average 20, max 30, p75 30,
        // median 20, p25 10 and min 10. Percentiles are picked from the samples rather than
        // interpolated, which would give 25 for p75.
        samples.map.put(key, new ArrayList<>(List.of(30L, 10L, 20L)));
        // A one-sample LinkedList yields 5 for every statistic.
        samples.map.put(new DetectorKey(), new LinkedList<>(List.of(5L)));
        stats.aggregates.put(EventType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION, samples);
        // One event per key is expected, and the aggregates map is emptied once they are sent.
        new DispatchRunnable(stats, new TaggedHolder(0, new BarcodeDetector(app, false, stats, null))).run();
        drain();
        assertTrue(stats.aggregates.isEmpty());
        assertEquals(2, stats.sent.size());
        for (StatsTask sent : stats.sent) {
            DetectorEventPayload event = (DetectorEventPayload) sent.callback.builder.payload;
            assertEquals(DetectorType.TYPE_THIN, sent.callback.builder.value);
            DetectorStatistics s = event.statistics;
            assertEquals(event.key == key ? List.of(3, 20L, 30L, 30L, 20L, 10L, 10L) : List.of(1, 5L, 5L, 5L, 5L, 5L, 5L),
                List.of(event.count, s.average, s.max, s.p75, s.median, s.p25, s.min));
        }
    }

    @Test
    public void pageErrorGoesToTheChannelOrTheLog() {
        DartMessenger messenger = new DartMessenger();
        // The handler receives the MethodCall object itself, so seen holds the call that was sent.
        messenger.setMessageHandler("pdf", (message, reply) -> seen.add(message));
        RequestParams params = new RequestParams(0);
        params.channel = new ChannelHolder(new MethodChannelWrapper(new MethodChannel(messenger, "pdf")));
        DispatchRunnable error = new DispatchRunnable(5, new PageError(2, new IOException("bad")), new ViewerHost(params));
        error.run();
        MethodCall call = (MethodCall) seen.get(0);
        // The error string is the exception's toString: class name, colon, message.
        assertEquals(List.of("onPageError", Map.of("page", 2, "error", "java.io.IOException: bad")), List.of(call.method, call.arguments));
        // Without a channel, the same runnable logs the failure under tag h instead.
        params.channel = null;
        error.run();
        assertEquals("Cannot open page 2", ShadowLog.getLogsForTag("h").get(0).msg);
    }

    @Test
    public void installReferrerAnswerIsReadThenTheGuardThrows() {
        int[] answer = {0};
        // answer 0 replies with an empty Bundle, 1 with a null Bundle, and 2 throws
        // RemoteException.
        Binder referrer = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (answer[0] == 2) {
                    throw new RemoteException("denied");
                }
                reply.writeNoException();
                ParcelHelper.writeTo(reply, answer[0] == 0 ? new Bundle() : null);
                return true;
            }
        };
        ReferrerRequest request = new ReferrerRequest(m.sessionHolder, "pkg");
        for (answer[0] = 0; answer[0] < 3; answer[0]++) {
            DispatchRunnable call = new DispatchRunnable(request, new InstallReferrerProxy(referrer), request);
            // Whatever the reply, each call ends with the same IllegalStateException from the
            // guard.
            assertEquals("Unexpected call on client side", assertThrows(IllegalStateException.class, call::run).getMessage());
        }
        // The empty Bundle logs nothing. The null reply and the RemoteException add one FA line
        // each, in that order.
        assertEquals(List.of("Install Referrer Service returned a null response", "Exception occurred while retrieving the Install Referrer: denied"),
            ShadowLog.getLogsForTag("FA").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void sessionIdNeedsConsentAndALiveSession() {
        List<Bundle> answers = new ArrayList<>();
        DispatchRunnable ask = new DispatchRunnable(m.service, (BundleReceiver) answers::add);
        // With no stored consent, the first answer is null.
        ask.run();
        // Stores consent including ANALYTICS_STORAGE, session 42 and a last activity of now, the
        // two conditions the second answer of 42 needs.
        m.sessionStore.getPreferences().edit().putString("consent_settings", "10;ANALYTICS_STORAGE")
            .putLong("session_id", 42L).putLong("last_activity", System.currentTimeMillis()).commit();
        ask.run();
        // A last activity of 0 puts the session far in the past, so the third answer is null
        // again.
        m.sessionStore.getPreferences().edit().putLong("last_activity", 0L).commit();
        ask.run();
        assertNull(answers.get(0));
        assertEquals(42L, answers.get(1).getLong("value"));
        assertNull(answers.get(2));
    }

    @Test
    public void dmaConsentWithPrecedenceIsStoredAndSent() {
        ScreenTracker tracker = m.getScreenTracker();
        tracker.service = service;
        // With a service bound, 20;AD is sent straight to it.
        new DispatchRunnable(m.service, ConsentSettings.parse("20;AD")).run();
        tracker.service = null;
        // Coming after 20;AD, 30; is expected to be neither sent nor queued.
        new DispatchRunnable(m.service, ConsentSettings.parse("30;")).run();
        assertEquals(List.of("20;AD"), seen);
        assertTrue(tracker.queue.isEmpty());
        // 10; is accepted and, with no service bound, queued as a ConsentTask.
        new DispatchRunnable(m.service, ConsentSettings.parse("10;")).run();
        assertEquals("10;", ((ConsentTask) tracker.queue.get(0)).state.dmaConsent);
    }

    @Test
    public void eventInterceptorIsSetOnce() {
        AppMeasurementDynamiteService dynamite = new AppMeasurementDynamiteService(m);
        EventInterceptor first = new EventInterceptor() { };
        new DispatchRunnable(dynamite, first).run();
        // Setting the same interceptor again is allowed; a different one throws.
        new DispatchRunnable(dynamite, first).run();
        assertSame(first, m.service.eventInterceptor);
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(dynamite, new EventInterceptor() { }).run());
    }

    @Test
    public void currentScreenGoesToTheBoundService() {
        ScreenTracker tracker = m.getScreenTracker();
        // With no service bound, the failure is only logged.
        new DispatchRunnable(tracker, (ScreenInfo) null).run();
        assertTrue(logged("Failed to send current screen to service"));
        tracker.service = service;
        new DispatchRunnable(tracker, (ScreenInfo) null).run();
        new DispatchRunnable(tracker, new ScreenInfo(7L, "Home", "Main")).run();
        // A null ScreenInfo is sent as id 0 with a null name and class, and both calls carry the
        // app's package name.
        assertEquals(List.of("0 null null " + app.getPackageName(), "7 Home Main " + app.getPackageName()), seen);
    }

    @Test
    public void smallDeliveriesReachTheirReceivers() {
        ComponentName name = new ComponentName("p", "c");
        // The connection callback receives the component name.
        new DispatchRunnable(new ServiceConnection(seen::add), name).run();
        TaskQueue queue = new TaskQueue(m);
        queue.active = true;
        queue.pendingTasks = new ArrayList<>(List.of(() -> seen.add("queued")));
        // The queue's pending task runs before the one passed in.
        new DispatchRunnable(new Scheduler() { }, queue, () -> seen.add("added")).run();
        Emitter emitter = new Emitter() {
            public void emit(Object value) {
                seen.add(value);
            }
        };
        // The emitter targets itself, so selector 6 delivers to its own emit.
        emitter.target = emitter;
        new DispatchRunnable(6, "event", emitter).run();
        new DispatchRunnable(19, (ValueConsumer) seen::add, "consumed").run();
        ResultHolder result = new ResultHolder();
        // While the holder's value is null nothing is delivered; once it is set, the value reaches
        // the sink.
        new DispatchRunnable(99, result, (ResultSink) seen::add).run();
        result.value = "result";
        new DispatchRunnable(99, result, (ResultSink) seen::add).run();
        assertEquals(List.of(name, "queued", "added", "event", "consumed", "result"), seen);
    }

    @Test
    public void taskContinuationsListenersAndCallables() {
        TaskImpl[] sources = {new TaskImpl(), new TaskImpl(), new TaskImpl()}, targets = {new TaskImpl(), new TaskImpl(), new TaskImpl()};
        sources[0].setException(new IOException("io"));
        sources[1].setCanceled();
        sources[2].setResult(2);
        for (int i = 0; i < 3; i++) {
            // Selector 14 passes a failure or cancellation on to the target and otherwise stores
            // the function's result, 2 + 1 = 3.
            new DispatchRunnable(14, sources[i], new TaskContinuation(t -> (Integer) t.getResult() + 1, targets[i])).run();
        }
        assertTrue(assertThrows(TaskExecutionException.class, targets[0]::getResult).getCause() instanceof IOException);
        assertTrue(targets[1].cancelled);
        assertEquals(3, targets[2].getResult());
        new DispatchRunnable(15, sources[2], new TaskCompletion((OnCompleteListener) seen::add)).run();
        new DispatchRunnable(16, sources[2], new TaskCompletion((TaskCompletionListener) seen::add)).run();
        // Selector 15 hands the listener the task itself, and 16 hands it the result, 2.
        assertEquals(List.of(sources[2], 2), seen);
        TaskImpl called = new TaskImpl(), thrown = new TaskImpl();
        new DispatchRunnable(17, called, (Callable<Object>) () -> "called").run();
        // Selector 17 completes the task with the callable's value or with what it throws.
        new DispatchRunnable(17, thrown, (Callable<Object>) () -> { throw new IOException("c"); }).run();
        assertEquals("called", called.getResult());
        assertTrue(assertThrows(TaskExecutionException.class, thrown::getResult).getCause() instanceof IOException);
    }

    @Test
    public void swipeSettleRepostsUntilSettled() {
        View view = new View(app);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        shadowOf(getMainLooper()).idle();
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.viewDragHelper = new DragHelper(view);
        // Starts a 100 px scroll over 200 ms. Idling one second lets the reposted settle runnable
        // reach the end, at left 100.
        behavior.viewDragHelper.scroller.startScroll(0, 0, 100, 0, 200);
        new DispatchRunnable(behavior, view, false).run();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(100, view.getLeft());
    }

    @Test
    public void pendingIpcRequestTimesOut() {
        MessengerIpcClient client = new MessengerIpcClient();
        IpcRequest pending = new IpcRequest(2);
        client.pendingRequests.put(2, pending);
        // A request not in pendingRequests leaves the client running.
        new DispatchRunnable(20, client, new IpcRequest(1)).run();
        assertFalse(client.stopped);
        // Timing out the pending request fails its task with the timeout message and stops the
        // client.
        new DispatchRunnable(20, client, pending).run();
        assertTrue(client.stopped);
        assertEquals("Timed out waiting for response",
            assertThrows(TaskExecutionException.class, pending.source.task::getResult).getCause().getMessage());
    }
}
