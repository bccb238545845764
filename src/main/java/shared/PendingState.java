package shared;

/* The requests a processor node has taken and not yet answered. */
public final class PendingState {
}
