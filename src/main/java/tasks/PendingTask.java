package tasks;

/** A task that completes once, with a result. */
public final class PendingTask {
    private boolean complete;
    private Object result;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized void complete(Object value) {
        result = value;
        complete = true;
    }
}
