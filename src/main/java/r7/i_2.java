package r7;

/** Handles an event stream: N when a listener starts listening with its sink, U when it stops. */
public interface i_2 {
    void N(Object arguments, h sink);

    void U();
}
