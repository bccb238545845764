package e8;

/** A cold flow: collecting runs it and hands each value to the collector. */
public interface d_2 {
    Object h0(e collector, M7.d_2 continuation);
}
