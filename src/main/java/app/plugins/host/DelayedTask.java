package app.plugins.host;

/* Runs its owner's work on the host's worker after a delay; kind 1 retries the trigger queue. */
public final class DelayedTask implements Runnable {
    private final Object owner;
    private final AppMeasurementImpl host;
    private final int kind;

    public DelayedTask(Object owner, AppMeasurementImpl host, int kind) {
        this.owner = owner;
        this.host = host;
        this.kind = kind;
    }

    /** Replaces any run still waiting. */
    public void schedule(long delayMillis) {
        host.worker.removeCallbacks(this);
        host.worker.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((AppMeasurementService) owner).processPendingTriggers();
        }
    }
}
