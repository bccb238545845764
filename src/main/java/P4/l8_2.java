package P4;

/** A phone number: type and number. */
public final class l8_2 {
    public int type;
    public String number;
}
