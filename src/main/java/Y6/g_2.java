package Y6;

import Y.i_2;

/** Work run on an executor; kind picks it, X and Y are its operands. */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object X;
    public final Object Y;

    public g_2(int kind, Object x, Object y) {
        this.kind = kind;
        X = x;
        Y = y;
    }

    @Override
    public void run() {
        i_2 completer = (i_2) Y;
        if (kind == 23) {
            ((u.k_2) X).updateSessionConfig();
            completer.a(null);
        } else {
            completer.a(((B.g0_2) X).value);
        }
    }
}
