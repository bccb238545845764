package w4;

/** A call to a remote service: x(client, completion). */
public interface j_2 {
    void x(Object client, Object completion);
}
