package s3;

/** A FLAC stream's sample rate f and sample count k. */
public final class q_2 {
    public final int f;
    public final long k;

    public q_2(int f, long k) {
        this.f = f;
        this.k = k;
    }
}
