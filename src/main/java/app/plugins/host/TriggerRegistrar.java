package app.plugins.host;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;

/* Registers queued trigger URIs one at a time; the flag is set while a registration is under way. */
public final class TriggerRegistrar {
    public final MeasurementHost host;
    private final Queue<TriggerUri> pendingTriggers = new ArrayDeque<>();
    public boolean registrationInProgress;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;

    public TriggerRegistrar(MeasurementHost host) {
        this.host = host;
    }

    public void checkState() {
        if (Looper.myLooper() != host.worker.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public Queue<TriggerUri> pendingTriggers() {
        return pendingTriggers;
    }

    /** Takes the next queued URI for registration unless one is already being registered. */
    public TriggerUri processPendingTriggers() {
        checkState();
        if (registrationInProgress) {
            return null;
        }
        TriggerUri next = pendingTriggers.poll();
        registrationInProgress = next != null;
        return next;
    }
}
