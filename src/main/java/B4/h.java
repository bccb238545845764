package B4;

/** A request to the remote service. */
public final class h {
}
