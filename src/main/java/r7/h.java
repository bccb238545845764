package r7;

/** The sink of an event stream. */
public interface h {
}
