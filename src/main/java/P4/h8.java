package P4;

/** A driver licence's fields, in the order the model reads them. */
public final class h8 {
    public String X;
    public String Y;
    public String Z;
    public String n0;
    public String o0;
    public String p0;
    public String q0;
    public String r0;
    public String s0;
    public String t0;
    public String u0;
    public String v0;
    public String w0;
    public String x0;
}
