package C5;

/** Selects a camera. */
public final class X_2 {
    public final a0_2 X;

    public X_2(a0_2 choice) {
        this.X = choice;
    }
}
