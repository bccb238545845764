package retry;

// What a loader does after a failed attempt: types 0 and 1 retry after delayMs, others stop.
public final class RetryDecision {
    public final int type;
    public final int tag;
    public final long delayMs;
    public final boolean resetCount;

    public RetryDecision(int type, int tag, long delayMs, boolean resetCount) {
        this.type = type;
        this.tag = tag;
        this.delayMs = delayMs;
        this.resetCount = resetCount;
    }

    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
