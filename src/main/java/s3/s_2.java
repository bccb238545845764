package s3;

/** Content that a keyboard commits; X holds it. */
public final class s_2 {
    public final Object X;

    public s_2(Object x) {
        X = x;
    }
}
