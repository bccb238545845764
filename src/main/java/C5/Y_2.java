package C5;

/** A session's default values. */
public final class Y_2 {
}
