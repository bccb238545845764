package Z4;

/** A consent state, written as one character. */
public enum s0_2 {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1');

    public final char X;

    s0_2(char code) {
        this.X = code;
    }
}
