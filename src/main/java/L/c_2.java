package L;

/** Image info read from a capture result. */
public final class c_2 {
    public final T.i_2 X;

    public c_2(T.i_2 result) {
        this.X = result;
    }

    // The timestamp of the capture.
    public long c() {
        return X.Z;
    }
}
