package C5;

/** Which camera a selector picks; X is the default. */
public enum a0_2 {
    X
}
