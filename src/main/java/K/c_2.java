package K;

/** Told when a future succeeds (q) or fails (W). */
public interface c_2 {
    void q(Object result);

    void W(Throwable t);
}
