package H;

/** The tags attached to a capture; b is the empty bundle. */
public final class J0_2 {
    public static final J0_2 b = new J0_2();
}
