package P4;

import android.graphics.Point;

/** A barcode read by the barcode model. */
public final class p8_2 {
    public int X;
    public String Z;
    public byte[] n0;
    public Point[] o0;
    public int p0;
    public i8_2 q0;
    public l8_2 r0;
    public m8 s0;
    public o8_2 t0;
    public n8_2 u0;
    public j8_2 v0;
    public f8_2 w0;
    public g8_2 x0;
    public h8 y0;
}
