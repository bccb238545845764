package F;

import D.d_2;

/** A supported feature group. */
public final class a_2 extends e {
    public final d_2 X;

    public a_2(d_2 group) {
        this.X = group;
    }
}
