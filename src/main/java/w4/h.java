package w4;

/** Hands a notice to a listener. */
public interface h {
    void b0(Object listener);
}
