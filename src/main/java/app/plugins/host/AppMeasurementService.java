package app.plugins.host;

import components.Component;
import interceptors.EventInterceptor;

import java.util.ArrayDeque;
import java.util.Queue;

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

    /** Takes the next queued URI for registration unless one is already being registered. */
    public TriggerUri processPendingTriggers() {
        checkOnWorker();
        if (registrationInProgress) {
            return null;
        }
        TriggerUri next = pendingTriggers.poll();
        registrationInProgress = next != null;
        return next;
    }
}
