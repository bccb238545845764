package app.plugins.host;

/* Sends the stored DMA consent to the bound service, read when it runs. */
public final class ConsentRunnable implements Runnable {
    private final ScreenTracker tracker;

    public ConsentRunnable(ScreenTracker tracker, int kind) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.service.setConsent(tracker.buildSessionState(false));
    }
}
