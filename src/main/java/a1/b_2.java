package a1;

/** A key event sent to the framework; Y waits for the answer. */
public final class b_2 {
    public final Object Y;

    public b_2(Object y) {
        Y = y;
    }
}
