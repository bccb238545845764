package m4;

/** A loader; o0 is the action that stops loading after an error. */
public final class L_2 {
    public static final D3.f_2 o0 = new D3.f_2();
}
