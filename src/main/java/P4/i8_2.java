package P4;

/** An e-mail: type, address, subject and body. */
public final class i8_2 {
    public int type;
    public String address;
    public String subject;
    public String body;
}
