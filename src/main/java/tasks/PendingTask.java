package tasks;

/** A task that completes once. */
public final class PendingTask {
    private boolean complete;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized void complete() {
        complete = true;
    }
}
