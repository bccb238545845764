package P4;

/** An address: type and lines. */
public final class d8_2 {
    public int type;
    public String[] lines;
}
