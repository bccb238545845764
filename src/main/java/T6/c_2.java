package T6;

/** An event stream's holder: a is the current sink. */
public final class c_2 {
    public r7.h a;
}
