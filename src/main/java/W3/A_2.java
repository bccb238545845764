package W3;

import S.b_2;

/** A media source's loading state: X its event flow, p0 whether it is released. */
public final class A_2 {
    public b_2 X;
    public boolean p0;
}
