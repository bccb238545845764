package I6;

/** A phone number and its type. */
public final class f_2 {
    public final String number;
    public final int type;

    public f_2(String number, int type) {
        this.number = number;
        this.type = type;
    }
}
