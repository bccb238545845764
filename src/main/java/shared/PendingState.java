package shared;

/* Requests a processor node has taken and not yet answered. */
public final class PendingState {
    public int pending;
}
