package app.plugins.host;

/* Sends the DMA consent read when it was queued, once the service is bound. */
public final class ConsentTask implements Runnable {
    private final ScreenTracker tracker;
    public final SessionState state;

    public ConsentTask(ScreenTracker tracker, SessionState state, int kind) {
        this.tracker = tracker;
        this.state = state;
    }

    @Override
    public void run() {
        tracker.service.setConsent(state);
    }
}
