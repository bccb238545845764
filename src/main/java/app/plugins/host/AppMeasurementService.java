package app.plugins.host;

import android.net.Uri;

import androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures;

import components.Component;
import futures.ListenableTask;
import interceptors.EventInterceptor;

import java.util.ArrayDeque;
import java.util.Queue;

import tasks.DispatchRunnable;

/* Registers queued trigger URIs one at a time; the flag is set while a registration is under way. */
public final class AppMeasurementService extends Component {
    private final Queue<TriggerUri> pendingTriggers = new ArrayDeque<>();
    public boolean registrationInProgress;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;
    public EventInterceptor eventInterceptor;

    public AppMeasurementService(AppMeasurementImpl app) {
        super(app);
    }

    public Queue<TriggerUri> pendingTriggers() {
        return pendingTriggers;
    }

    /**
     * Registers the next queued URI with the ad services unless one is already being registered;
     * its outcome is handled on the worker (DispatchRunnable kind 0).
     */
    public void processPendingTriggers() {
        checkOnWorker();
        if (registrationInProgress) {
            return;
        }
        TriggerUri next = pendingTriggers.poll();
        if (next == null) {
            return;
        }
        registrationInProgress = true;
        ListenableTask registration = MeasurementManagerFutures.from(app.context).registerTriggerAsync(Uri.parse(next.uri));
        registration.addListener(new DispatchRunnable(0, registration, new PluginHandler(this, next)), app.worker::post);
    }
}
