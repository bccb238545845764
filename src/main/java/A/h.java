package A;

import H.c0_2;
import H.d0_2;

/** Kind 5: an image listener that reports the reader it wraps (X) to the listener Y. */
public final class h implements c0_2 {
    public final int kind;
    public final Object X;
    public final Object Y;

    public h(int kind, Object first, Object second) {
        this.kind = kind;
        this.X = first;
        this.Y = second;
    }

    @Override
    public void c(d0_2 reader) {
        ((c0_2) Y).c((d0_2) X);
    }
}
