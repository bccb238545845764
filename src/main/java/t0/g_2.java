package t0;

/** Content for a view: X is the platform's ContentInfo on API 31+, else the builder that made it. */
public final class g_2 {
    public final Object X;

    public g_2(Object x) {
        X = x;
    }
}
