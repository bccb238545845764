/*
 * Runs one of many deferred actions, chosen by the integer kind, on the two operands held in
 * primary and secondary, which each branch of run() casts to the types it needs. The actions
 * include passing task outcomes and continuations along, timing out pending IPC requests, closing
 * a barcode detector and reporting detector telemetry, and worker-thread jobs for a measurement
 * service (session id lookup, DMA consent storage, interceptor setup, current-screen reporting,
 * install referrer queries). Most typed constructors fix the kind for their operands, and the
 * three-argument int constructor accepts any kind. Case 18 re-posts this same instance, so one
 * object can run many times. toString gives a custom description only for kind 0.
 */
package tasks;

import base.MessengerException;
import base.ToStringHelper;

import params.RequestParams;

import futures.AbstractTask;
import futures.ListenableTask;
import futures.TaskResults;

import barcode.BarcodeConfig;
import barcode.BarcodeDetector;

import cache.LoaderCache;
import cache.ResultCache;

import telemetry.DetectorType;
import telemetry.EventType;
import telemetry.DetectorEvent;
import telemetry.DetectorOptions;
import telemetry.StatsTask;
import telemetry.DetectorKey;
import telemetry.StatsCollector;
import telemetry.DetectorEventPayload;
import telemetry.DetectorStatistics;
import telemetry.IndexedList;
import telemetry.TaskAwaiter;
import telemetry.MultiMap;

import channel.ChannelHolder;

import prefs.TimestampCounter;

import app.plugins.host.TaskQueue;
import app.plugins.host.EventStore;
import app.plugins.host.AppMeasurementService;
import app.plugins.host.SessionState;
import app.plugins.host.LoggerService;
import app.plugins.host.ScreenInfo;
import app.plugins.host.ConsentTask;
import app.plugins.host.ConsentRunnable;
import app.plugins.host.ClientHelper;
import app.plugins.host.ServiceConnection;
import app.plugins.host.ScreenTracker;
import app.plugins.host.AppMeasurementImpl;
import app.plugins.host.SessionHolder;
import app.plugins.host.TriggerUri;
import app.plugins.host.ConsentType;
import app.plugins.host.ConsentUtils;
import app.plugins.host.PluginHandler;
import app.plugins.host.ReferrerRequest;
import app.plugins.host.SessionStore;
import app.plugins.host.ConsentSettings;
import measurement.ScreenService;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.InstallReferrerBinder;
import com.google.android.gms.internal.measurement.InstallReferrerProxy;
import com.google.android.gms.internal.measurement.ParcelHelper;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import taskapi.OnCompleteListener;
import taskapi.TaskCompletionListener;
import taskapi.Task;
import taskapi.TaskCompletionSource;
import taskapi.TaskCompletion;
import taskapi.TaskContinuation;
import taskapi.TaskExecutionException;
import taskapi.TaskImpl;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import ipc.MessengerIpcClient;
import ipc.IpcRequest;

import builders.MeasurementBuilder;

import checks.Checks;

import runtime.CleanupRef;
import runtime.ExecutorHolder;

import callbacks.MeasurementCallback;

import lists.LazyList;

import app.wrapper.TaggedHolder;

import viewer.ViewerHost;

import errors.PageError;

import plugin.MethodChannelWrapper;

import events.Emitter;

import binder.RemoteProxy;

import components.Component;

import interceptors.EventInterceptor;

import drag.DragHelper;

import functions.ValueConsumer;

import results.ResultHolder;

import listeners.ResultSink;

import completers.ResultCompleter;

import scheduling.Scheduler;

/* Runnable that performs one of several deferred actions, selected by kind, on primary and secondary. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run() and toString(); 0 to 20 have their own cases, and any other
     * value falls to the default branch, which treats primary as a ResultHolder and secondary as a
     * ResultSink.
     */
    public final int kind;
    /**
     * Its meaning depends on kind; each case casts it without checking, so a mismatched operand
     * fails with ClassCastException when run() executes, not at construction.
     */
    public final Object primary;
    public final Object secondary;

    /**
     * Reads the listener and calls it while holding the completion's lock, so the call cannot
     * overlap other code that takes that lock to change the listener; a null listener means
     * nothing is notified.
     */
    private void notifyListener() {
        TaskCompletion completion = (TaskCompletion) this.secondary;
        synchronized (completion.lock) {
            OnCompleteListener listener = (OnCompleteListener) ((TaskCompletion) this.secondary).listener;
            if (listener != null) {
                listener.onComplete((Task) this.primary);
            }
        }
    }

    /**
     * Same locking pattern as notifyListener, but delivers primary's getResult() instead of the
     * task itself; getResult is called inside the lock and only when a listener is present.
     */
    private void notifyResult() {
        TaskCompletion completion = (TaskCompletion) this.secondary;
        synchronized (completion.lock) {
            TaskCompletionListener listener = (TaskCompletionListener) ((TaskCompletion) this.secondary).listener;
            if (listener != null) {
                listener.onResult(((Task) this.primary).getResult());
            }
        }
    }

    /**
     * Fails the request only if it is still registered under its id; if a response already removed
     * it, the lookup returns null and nothing happens.
     */
    private void timeoutRequest() {
        MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.primary;
        int requestId = ((IpcRequest) this.secondary).requestId;
        // The client's monitor guards pendingRequests, so the lookup and removal below cannot
        // interleave with another thread completing the same request.
        synchronized (messengerIpcClient) {
            IpcRequest pendingRequest = messengerIpcClient.pendingRequests.get(requestId);
            if (pendingRequest != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                // Removes the entry before failing it, so nothing that runs during the failure can
                // find the request still pending; stopIfIdle then sees the reduced map.
                messengerIpcClient.pendingRequests.remove(requestId);
                pendingRequest.fail(new MessengerException("Timed out waiting for response", null));
                messengerIpcClient.stopIfIdle();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only read by case 10, where it stays false unless no interceptor is set yet.
        boolean allowed = false;
        switch (this.kind) {
            // Waits for the registration future; on success resets the registration state and
            // moves on to any queued triggers, on failure passes the error to the handler and
            // skips all the success steps.
            case 0:
                PluginHandler backgroundWorker = (PluginHandler) this.secondary;
                AwaitableTask awaitableFuture = (AwaitableTask) this.primary;
                try {
                    TaskAwaiter.await(awaitableFuture);
                } catch (ExecutionException e) {
                    // ExecutionException only wraps the future's real failure, so its cause is
                    // reported rather than the wrapper.
                    backgroundWorker.handleFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    backgroundWorker.handleFailure(th);
                    return;
                }
                AppMeasurementService registrationService = (AppMeasurementService) backgroundWorker.holder;
                registrationService.checkOnWorker();
                backgroundWorker.flushUriSources();
                // Clearing the in-progress flag and setting the retry delay back to one second
                // after a success lets the next registration start from a fresh state.
                registrationService.registrationInProgress = false;
                registrationService.retryDelaySeconds = 1;
                LoggerService logger = registrationService.app.logger;
                AppMeasurementImpl.requireComponent(logger);
                TriggerUri triggerUri = (TriggerUri) backgroundWorker.target;
                logger.verboseLogger.logValue(triggerUri.uri, "Successfully registered trigger URI");
                // Called last, after the flag reset, so the next pending trigger can start its own
                // registration.
                registrationService.processPendingTriggers();
                return;
            case 1:
                ReferenceQueue<Object> referenceQueue = (ReferenceQueue) this.primary;
                // Loops until the shared set in secondary is empty; remove() below blocks until
                // the collector enqueues a reference, so this thread waits rather than spins.
                while (!((Set) this.secondary).isEmpty()) {
                    try {
                        CleanupRef typedReference = (CleanupRef) referenceQueue.remove();
                        // Only a reference still present in its owners set is cleared; when remove
                        // returns false it was already handled, and the loop just waits for the
                        // next one.
                        if (typedReference.owners.remove(typedReference)) {
                            typedReference.clear();
                            typedReference.action.getClass();
                        } else {
                            continue;
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
            // Each call drops one user of the detector; only the call that brings the count to
            // zero releases the native handle and logs a close event. Example: with two users, the
            // first call leaves 1 and releases nothing, the second leaves 0 and releases.
            case 2:
                BarcodeDetector barcodeDetector = (BarcodeDetector) this.primary;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.secondary;
                int remaining = barcodeDetector.pendingCount.decrementAndGet();
                // The count must never go below zero; a negative value means more closes than
                // opens and fails this check.
                Checks.check(remaining >= 0);
                if (remaining == 0) {
                    synchronized (barcodeDetector) {
                        barcodeDetector.handle.release();
                        BarcodeDetector.closed = true;
                        MeasurementBuilder detectorTelemetryInfoBuilder = new MeasurementBuilder();
                        // The thick flag picks which detector type is reported in the close event.
                        DetectorType detectorType = barcodeDetector.thick ? DetectorType.TYPE_THICK : DetectorType.TYPE_THIN;
                        StatsCollector statsManager = barcodeDetector.stats;
                        detectorTelemetryInfoBuilder.value = detectorType;
                        RequestParams builder = new RequestParams(6);
                        builder.channel = BarcodeConfig.fromContext(barcodeDetector.context);
                        detectorTelemetryInfoBuilder.data = new DetectorOptions(builder);
                        MeasurementCallback measurementCallback = new MeasurementCallback(detectorTelemetryInfoBuilder, 0);
                        ExecutorHolder.INSTANCE.execute(new StatsTask(statsManager, measurementCallback, EventType.ON_DEVICE_BARCODE_CLOSE, statsManager.getSessionId(), 0));
                    }
                    // Set outside the synchronized block, after the close event task has been
                    // handed to the executor.
                    barcodeDetector.running.set(false);
                }
                // The caches are cleared and the completion source resolved with null on every
                // call, whether or not this call released the detector.
                LoaderCache.instances.clear();
                ResultCache.entries.clear();
                completionSource.setResult(null);
                return;
            // Copies the outcome of the future in primary onto the ListenableTask in secondary: a
            // value goes to set, a cancellation cancels the task without interrupting, and a
            // failure passes its unwrapped cause to setException. A null completer means the value
            // or failure is dropped.
            case 3:
                try {
                    AbstractTask listenableTask = (ListenableTask) this.secondary;
                    Object taskValue = TaskResults.getResult((AwaitableTask) this.primary);
                    ResultCompleter completer = listenableTask.completionSource;
                    if (completer != null) {
                        completer.set(taskValue);
                    }
                    return;
                } catch (CancellationException unused) {
                    ((ListenableTask) this.secondary).cancel(false);
                    return;
                } catch (ExecutionException e) {
                    AbstractTask listenableTask = (ListenableTask) this.secondary;
                    Throwable cause = e.getCause();
                    ResultCompleter completer = listenableTask.completionSource;
                    if (completer != null) {
                        completer.setException(cause);
                    }
                    return;
                } finally {
                    ((ListenableTask) this.secondary).pending = null;
                }
            // Turns each key's collected latency samples into one aggregated telemetry event, then
            // deletes the aggregate so the next run starts from an empty set of samples.
            case 4:
                StatsCollector statsManager2 = (StatsCollector) this.primary;
                HashMap map = statsManager2.aggregates;
                MultiMap multimap = (MultiMap) map.get(EventType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION);
                if (multimap != null) {
                    for (Object next : multimap.keySet()) {
                        List samples = multimap.map.get(next);
                        if (samples == null) {
                            samples = new ArrayList(3);
                        }
                        // The samples are copied into a new ArrayList before sorting, so
                        // Collections.sort reorders only the copy and not the list the multimap
                        // stores.
                        ArrayList arrayList = new ArrayList((List) (samples instanceof RandomAccess ? new IndexedList(multimap, next, samples, null) : new LazyList(multimap, next, samples, null)));
                        Collections.sort(arrayList);
                        MeasurementBuilder detectorTelemetryMetricsBuilder = new MeasurementBuilder();
                        long total = 0;
                        // Sums the sorted samples; the mean below uses integer division and drops
                        // the remainder. Example: samples 10, 20, 35 sum to 65, and 65 / 3 gives
                        // 21.
                        for (Long sample : (ArrayList<Long>) arrayList) {
                            total = sample + total;
                        }
                        // Masking with Long.MAX_VALUE clears the sign bit, so a non-negative value
                        // passes through unchanged and every reported figure is non-negative.
                        detectorTelemetryMetricsBuilder.value = (total / arrayList.size()) & Long.MAX_VALUE;
                        // Percentile 100 gives the largest sample and 0 the smallest; for sorted
                        // 10, 20, 35 these are max 35 and min 10, with 75, 50 and 25 in between.
                        detectorTelemetryMetricsBuilder.max = StatsCollector.percentile(arrayList, 100.0d) & Long.MAX_VALUE;
                        detectorTelemetryMetricsBuilder.payload = StatsCollector.percentile(arrayList, 75.0d) & Long.MAX_VALUE;
                        detectorTelemetryMetricsBuilder.median = StatsCollector.percentile(arrayList, 50.0d) & Long.MAX_VALUE;
                        detectorTelemetryMetricsBuilder.data = StatsCollector.percentile(arrayList, 25.0d) & Long.MAX_VALUE;
                        detectorTelemetryMetricsBuilder.min = Long.MAX_VALUE & StatsCollector.percentile(arrayList, 0.0d);
                        DetectorStatistics statistics = new DetectorStatistics(detectorTelemetryMetricsBuilder);
                        int size = arrayList.size();
                        TaggedHolder task = (TaggedHolder) this.secondary;
                        DetectorKey detectorTelemetryKey = (DetectorKey) next;
                        MeasurementBuilder detectorTelemetryInfoBuilder2 = new MeasurementBuilder();
                        // The detector type for each event comes from the detector held as the
                        // TaggedHolder's payload, not from the stats collector.
                        detectorTelemetryInfoBuilder2.value = ((BarcodeDetector) task.payload).thick ? DetectorType.TYPE_THICK : DetectorType.TYPE_THIN;
                        DetectorEvent detectorTelemetryEventBuilder = new DetectorEvent();
                        // The sample count is masked with Integer.MAX_VALUE so it is always
                        // reported as non-negative.
                        detectorTelemetryEventBuilder.count = size & Integer.MAX_VALUE;
                        detectorTelemetryEventBuilder.key = detectorTelemetryKey;
                        detectorTelemetryEventBuilder.statistics = statistics;
                        detectorTelemetryInfoBuilder2.payload = new DetectorEventPayload(detectorTelemetryEventBuilder);
                        MeasurementCallback measurementCallback2 = new MeasurementCallback(detectorTelemetryInfoBuilder2, 0);
                        EventType eventType = EventType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                        String sessionId = statsManager2.getSessionId();
                        ExecutorHolder.INSTANCE.execute(new StatsTask(statsManager2, measurementCallback2, eventType, sessionId, 0));
                    }
                    // Removed only after every key has been posted; if there was no aggregate,
                    // nothing is sent or removed.
                    map.remove(EventType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION);
                }
                return;
            // Reports a page load failure through the viewer's method channel as "onPageError"
            // with the page index and the error's string form; if no channel is attached, the
            // error is only written to the log together with its cause.
            case 5:
                RequestParams requestParams = ((ViewerHost) this.secondary).viewer.requestParams;
                PageError pageErrorEvent = (PageError) this.primary;
                int pageIndex = pageErrorEvent.pageIndex;
                Throwable error = pageErrorEvent.getCause();
                ChannelHolder channelHandle = (ChannelHolder) requestParams.channel;
                if (channelHandle != null) {
                    HashMap map2 = new HashMap();
                    map2.put("page", Integer.valueOf(pageIndex));
                    map2.put("error", error.toString());
                    ((MethodChannelWrapper) channelHandle.plugin).channel.invoke("onPageError", map2, null);
                } else {
                    Log.e("h", "Cannot open page " + pageErrorEvent.pageIndex, pageErrorEvent.getCause());
                }
                return;
            // Forwards primary to the emitter that secondary points to, not to secondary itself.
            case 6:
                ((Emitter) ((Emitter) this.secondary).target).emit(this.primary);
                return;
            // Must run on the worker thread; sends the package name to the install referrer binder
            // with transaction code 1 and reads a Bundle from the reply.
            case 7:
                ReferrerRequest installReferrerServiceCall = (ReferrerRequest) this.secondary;
                AppMeasurementImpl appMeasurementImpl = installReferrerServiceCall.handler.app;
                ClientHelper clientHelper = appMeasurementImpl.worker;
                AppMeasurementImpl.requireComponent(clientHelper);
                clientHelper.checkOnWorker();
                Bundle arguments = new Bundle();
                arguments.putString("package_name", installReferrerServiceCall.packageName);
                InstallReferrerBinder iInstallReferrerService = (InstallReferrerBinder) this.primary;
                try {
                    RemoteProxy proxy = (InstallReferrerProxy) iInstallReferrerService;
                    Parcel parcelData = proxy.obtainData();
                    // The argument Bundle is written into the request parcel before transact,
                    // which sends it across the binder.
                    ParcelHelper.writeTo(parcelData, arguments);
                    Parcel reply = proxy.transact(parcelData, 1);
                    Bundle response = (Bundle) ParcelHelper.readFrom(reply, Bundle.CREATOR);
                    // The reply parcel is recycled only after the Bundle has been read out of it.
                    reply.recycle();
                    // A null reply is only logged, and any exception during the exchange is logged
                    // with its message, so a failed query never escapes this try block.
                    if (response == null) {
                        LoggerService referrerLogger = appMeasurementImpl.logger;
                        AppMeasurementImpl.requireComponent(referrerLogger);
                        referrerLogger.errorLogger.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    LoggerService exceptionLogger = appMeasurementImpl.logger;
                    AppMeasurementImpl.requireComponent(exceptionLogger);
                    String message = e.getMessage();
                    exceptionLogger.errorLogger.logValue(message, "Exception occurred while retrieving the Install Referrer");
                }
                ClientHelper clientHelper2 = appMeasurementImpl.worker;
                AppMeasurementImpl.requireComponent(clientHelper2);
                clientHelper2.checkOnWorker();
                throw new IllegalStateException("Unexpected call on client side");
            // Delivers the current session id to the callback only if analytics storage consent is
            // granted, the session has not expired at the current time, and the stored id is not
            // zero; in every other case the callback gets null.
            case 8:
                Component measurementService = (AppMeasurementService) this.secondary;
                SessionHolder sessionHolder = measurementService.app.sessionHolder;
                AppMeasurementImpl.requireInitialized(sessionHolder);
                AppMeasurementImpl appMeasurementImpl2 = sessionHolder.app;
                SessionStore sessionStore = appMeasurementImpl2.sessionStore;
                AppMeasurementImpl.requireStore(sessionStore);
                Long currentSessionId = null;
                if (!sessionStore.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    LoggerService consentLogger = appMeasurementImpl2.logger;
                    AppMeasurementImpl.requireComponent(consentLogger);
                    consentLogger.infoLogger.log("Analytics storage consent denied; will not get session id");
                } else {
                    SessionStore sessionStore2 = appMeasurementImpl2.sessionStore;
                    AppMeasurementImpl.requireStore(sessionStore2);
                    appMeasurementImpl2.clock.getClass();
                    if (!sessionStore2.isSessionExpired(System.currentTimeMillis())) {
                        TimestampCounter timestampCounter = sessionStore2.sessionId;
                        // A stored id of 0 counts as no session, so the callback receives null
                        // rather than 0.
                        if (timestampCounter.get() != 0) {
                            currentSessionId = Long.valueOf(timestampCounter.get());
                        }
                    }
                }
                AppMeasurementImpl appMeasurementImpl3 = measurementService.app;
                BundleReceiver appMeasurementSessionCallback = (BundleReceiver) this.primary;
                if (currentSessionId != null) {
                    EventStore eventStore = appMeasurementImpl3.eventStore;
                    AppMeasurementImpl.requireStore(eventStore);
                    // A found id is passed on through the event store, which takes care of the
                    // callback.
                    eventStore.deliverLong(appMeasurementSessionCallback, currentSessionId);
                    return;
                }
                try {
                    // onResult may throw RemoteException across the binder; that failure is logged
                    // and the runnable returns normally.
                    appMeasurementSessionCallback.onResult(null);
                    return;
                } catch (RemoteException e) {
                    LoggerService sessionLogger = appMeasurementImpl3.logger;
                    AppMeasurementImpl.requireComponent(sessionLogger);
                    sessionLogger.errorLogger.logValue(e, "getSessionId failed with exception");
                    return;
                }
            // Stores new DMA consent settings only if their source has precedence over the source
            // of the settings already stored; otherwise it logs the proposed source at debug level
            // and changes nothing.
            case 9:
                Component measurementService2 = (AppMeasurementService) this.secondary;
                AppMeasurementImpl appMeasurementImpl4 = measurementService2.app;
                SessionStore sessionStore3 = appMeasurementImpl4.sessionStore;
                AppMeasurementImpl.requireStore(sessionStore3);
                sessionStore3.checkOnWorker();
                sessionStore3.checkOnWorker();
                // Reads the stored settings from preferences, passing null as the default when the
                // key has never been written.
                ConsentSettings consentSettings = ConsentSettings.parse(sessionStore3.getPreferences().getString("dma_consent_settings", null));
                ConsentSettings dmaEvent = (ConsentSettings) this.primary;
                int currentSource = consentSettings.source;
                int proposedSource = dmaEvent.source;
                boolean hasPrecedence = ConsentUtils.hasPrecedence(proposedSource, currentSource);
                LoggerService dmaLogger = appMeasurementImpl4.logger;
                if (hasPrecedence) {
                    SharedPreferences.Editor editor = sessionStore3.getPreferences().edit();
                    editor.putString("dma_consent_settings", dmaEvent.serialized);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a later read on this thread already sees the new value.
                    editor.apply();
                    AppMeasurementImpl.requireComponent(dmaLogger);
                    dmaLogger.warnLogger.logValue(dmaEvent, "Setting DMA consent(FE)");
                    // After saving, consent is sent by one of two paths: when the remote side is
                    // available a ConsentRunnable is queued; otherwise a ConsentTask carrying the
                    // current session state is queued, but only if shouldSendConsent allows it.
                    if (measurementService2.app.getScreenTracker().isRemoteAvailable()) {
                        ScreenTracker screenManager = measurementService2.app.getScreenTracker();
                        screenManager.checkOnWorker();
                        screenManager.checkInitialized();
                        screenManager.enqueue(new ConsentRunnable(screenManager, 1));
                    } else {
                        ScreenTracker screenManager2 = measurementService2.app.getScreenTracker();
                        screenManager2.checkOnWorker();
                        screenManager2.checkInitialized();
                        if (screenManager2.shouldSendConsent()) {
                            SessionState screenAnalyticsState = screenManager2.buildSessionState(false);
                            screenManager2.enqueue(new ConsentTask(screenManager2, screenAnalyticsState, 1));
                        }
                    }
                } else {
                    AppMeasurementImpl.requireComponent(dmaLogger);
                    dmaLogger.debugLogger.logValue(Integer.valueOf(proposedSource), "Lower precedence consent source ignored, proposed source");
                }
                return;
            // Installs the event interceptor on the worker thread. Setting the same one again, or
            // setting one when none exists, passes; replacing a different existing one, including
            // replacing it with null, fails the state check.
            case 10:
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) this.secondary;
                AppMeasurementService interceptorOwner = dynamiteService.appMeasurement.service;
                AppMeasurementImpl.requireInitialized(interceptorOwner);
                EventInterceptor newInterceptor = (EventInterceptor) this.primary;
                interceptorOwner.checkOnWorker();
                interceptorOwner.checkInitialized();
                EventInterceptor currentInterceptor = interceptorOwner.eventInterceptor;
                if (newInterceptor != currentInterceptor) {
                    if (currentInterceptor == null) {
                        allowed = true;
                    }
                    // Example: with interceptor A set, passing B leaves allowed false and throws
                    // "EventInterceptor already set."; passing A skips this check.
                    Checks.checkState("EventInterceptor already set.", allowed);
                }
                interceptorOwner.eventInterceptor = newInterceptor;
                return;
            // Sends the current screen to the remote service; with no service attached it logs an
            // error and returns without calling onScreenSent.
            case 11:
                ScreenTracker screenManager3 = (ScreenTracker) this.secondary;
                ScreenService screenService = screenManager3.service;
                AppMeasurementImpl appMeasurementImpl5 = screenManager3.app;
                if (screenService == null) {
                    LoggerService screenLogger = appMeasurementImpl5.logger;
                    AppMeasurementImpl.requireComponent(screenLogger);
                    screenLogger.errorLogger.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.primary;
                    // A null ScreenInfo sends instance id 0 with null name and class; otherwise
                    // the screen's own id, name and class are sent, with the package name in both
                    // cases.
                    if (screenInfo == null) {
                        screenService.setCurrentScreen(0L, null, null, appMeasurementImpl5.context.getPackageName());
                    } else {
                        screenService.setCurrentScreen(screenInfo.instanceId, screenInfo.name, screenInfo.className, appMeasurementImpl5.context.getPackageName());
                    }
                    // Only reached after a successful remote call; a RemoteException is logged and
                    // skips this step.
                    screenManager3.onScreenSent();
                    return;
                } catch (RemoteException e) {
                    LoggerService sendLogger = screenManager3.app.logger;
                    AppMeasurementImpl.requireComponent(sendLogger);
                    sendLogger.errorLogger.logValue(e, "Failed to send current screen to the service");
                    return;
                }
            case 12:
                ServiceConnection serviceConnection = (ServiceConnection) this.secondary;
                // Forwards the disconnected component's name to the connection's listener.
                serviceConnection.listener.onDisconnected((ComponentName) this.primary);
                return;
            // Must run while the queue is active and on its worker thread; creates the pending
            // list on first use, appends the runnable from secondary, then runs whatever is
            // pending.
            case 13:
                TaskQueue clearableScheduler = (TaskQueue) this.primary;
                clearableScheduler.checkActive();
                clearableScheduler.getWorker().checkOnWorker();
                if (clearableScheduler.pendingTasks == null) {
                    clearableScheduler.pendingTasks = new ArrayList();
                }
                clearableScheduler.pendingTasks.add((Runnable) this.secondary);
                clearableScheduler.runPending();
                return;
            // Runs a continuation: if the source task was cancelled, the target is cancelled and
            // the function is never called; otherwise the function's return value or thrown
            // exception settles the target.
            case 14:
                if (((TaskImpl) ((Task) this.primary)).cancelled) {
                    ((TaskContinuation) this.secondary).target.setCanceled();
                    return;
                }
                Object continuationResult;
                try {
                    continuationResult = ((TaskContinuation) this.secondary).function.then((Task) this.primary);
                } catch (TaskExecutionException e) {
                    // A TaskExecutionException whose cause is an Exception passes on that cause;
                    // any other cause leaves the wrapper itself as the failure.
                    if (!(e.getCause() instanceof Exception)) {
                        ((TaskContinuation) this.secondary).target.setException(e);
                        return;
                    } else {
                        ((TaskContinuation) this.secondary).target.setException((Exception) e.getCause());
                        return;
                    }
                } catch (Exception e) {
                    ((TaskContinuation) this.secondary).target.setException(e);
                    return;
                }
                ((TaskContinuation) this.secondary).target.setResult(continuationResult);
                return;
            case 15:
                notifyListener();
                return;
            case 16:
                notifyResult();
                return;
            // Runs the Callable and settles the task with its return value; an Exception becomes
            // the task's failure directly, while any other Throwable is first wrapped in a
            // RuntimeException.
            case 17:
                TaskImpl pendingTask = (TaskImpl) this.primary;
                try {
                    pendingTask.setResult(((Callable) this.secondary).call());
                    return;
                } catch (Exception e) {
                    pendingTask.setException(e);
                    return;
                } catch (Throwable th) {
                    pendingTask.setException(new RuntimeException(th));
                    return;
                }
            // Keeps a swipe-dismiss settle animation going: while the drag helper reports it is
            // still settling, this same runnable is posted for the view's next animation frame,
            // and posting stops once settling ends or no helper exists.
            case 18:
                DragHelper dragHelper = ((SwipeDismissBehavior) this.secondary).viewDragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((View) this.primary).postOnAnimation(this);
                    return;
                }
                return;
            case 19:
                ((ValueConsumer) this.primary).accept(this.secondary);
                return;
            case 20:
                timeoutRequest();
                return;
            // Passes the holder's value to the sink only when it is non-null; a null value means
            // nothing is delivered.
            default:
                ResultHolder executionContext = (ResultHolder) this.primary;
                ResultSink listener = (ResultSink) this.secondary;
                Object value = executionContext.value;
                if (value != null) {
                    listener.deliver(value);
                    return;
                }
                return;
        }
    }

    /**
     * For kind 0, appends a new node to the helper's chain by linking it after the current tail
     * and advancing the tail, with the node's target set to secondary; every other kind uses
     * Object.toString().
     */
    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                ToStringHelper helper = new ToStringHelper(DispatchRunnable.class.getSimpleName(), 2);
                PluginHandler valueHolder = new PluginHandler(4, (byte) 0);
                ((PluginHandler) helper.tail).holder = valueHolder;
                helper.tail = valueHolder;
                valueHolder.target = (PluginHandler) this.secondary;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Accepts any kind; the caller must supply operands whose types match what that kind's case
     * casts them to.
     */
    public DispatchRunnable(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 4: primary is the stats collector holding the aggregates and secondary holds the
     * detector whose type is reported.
     */
    public DispatchRunnable(StatsCollector statsCollector, TaggedHolder taggedHolder) {
        this.kind = 4;
        this.primary = statsCollector;
        this.secondary = taggedHolder;
    }

    /**
     * Takes secondary before primary, the reverse of the constructor above.
     */
    public DispatchRunnable(Object secondary, Object primary, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 7; the null check on the request makes a missing request fail here at construction
     * rather than later inside run().
     */
    public DispatchRunnable(ReferrerRequest referrerRequest, InstallReferrerBinder referrerBinder, ReferrerRequest referrerRequest2) {
        this.kind = 7;
        this.primary = referrerBinder;
        Objects.requireNonNull(referrerRequest);
        this.secondary = referrerRequest;
    }

    /**
     * Kind 9: primary carries the proposed consent settings and secondary the measurement service
     * that stores them.
     */
    public DispatchRunnable(AppMeasurementService service, ConsentSettings consentSettings) {
        this.kind = 9;
        this.primary = consentSettings;
        Objects.requireNonNull(service);
        this.secondary = service;
    }

    /**
     * Kind 8: primary is the callback that receives the session id, or null when none is
     * available.
     */
    public DispatchRunnable(AppMeasurementService service, BundleReceiver callback) {
        this.kind = 8;
        this.primary = callback;
        Objects.requireNonNull(service);
        this.secondary = service;
    }

    /**
     * Kind 12: the component name becomes primary and is passed to the connection's listener on
     * disconnect.
     */
    public DispatchRunnable(ServiceConnection serviceConnection, ComponentName componentName) {
        this.kind = 12;
        this.primary = componentName;
        Objects.requireNonNull(serviceConnection);
        this.secondary = serviceConnection;
    }

    /**
     * Kind 11; screenInfo may be null, which case 11 handles by sending an empty screen.
     */
    public DispatchRunnable(ScreenTracker screenManager, ScreenInfo screenInfo) {
        this.kind = 11;
        this.primary = screenInfo;
        Objects.requireNonNull(screenManager);
        this.secondary = screenManager;
    }

    /**
     * Kind 10: primary is the interceptor to install, which may be null, and secondary is the
     * service whose measurement owner receives it.
     */
    public DispatchRunnable(AppMeasurementDynamiteService dynamiteService, EventInterceptor eventInterceptor) {
        this.kind = 10;
        this.primary = eventInterceptor;
        Objects.requireNonNull(dynamiteService);
        this.secondary = dynamiteService;
    }

    /**
     * Kind 13: primary is the queue and secondary the runnable to add; the scheduler is only
     * null-checked here.
     */
    public DispatchRunnable(Scheduler scheduler, TaskQueue clearableScheduler, Runnable runnable) {
        this.kind = 13;
        this.primary = clearableScheduler;
        this.secondary = runnable;
        Objects.requireNonNull(scheduler);
    }

    /**
     * Kind 18: the view receives re-posts and the behavior supplies the drag helper that reports
     * whether settling continues.
     */
    public DispatchRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.kind = 18;
        this.secondary = behavior;
        this.primary = view;
    }
}
