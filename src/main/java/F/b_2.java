package F;

/** No supported feature group. */
public final class b_2 extends e {
    public static final b_2 a = new b_2();

    private b_2() {
    }
}
