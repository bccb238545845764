package P4;

/** A person's name: formatted name, pronunciation, prefix, first, middle, last and suffix. */
public final class k8_2 {
    public String X;
    public String Y;
    public String Z;
    public String n0;
    public String o0;
    public String p0;
    public String q0;
}
