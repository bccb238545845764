package P4;

/** An e-mail: type, address, subject and body. */
public final class i8_2 {
    public int X;
    public String Y;
    public String Z;
    public String n0;
}
