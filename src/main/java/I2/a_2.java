package I2;

/** Kind 1: an SMS (message, phone number); kind 2: a URL bookmark (title, URL). */
public final class a_2 {
    public final int kind;
    public final String first;
    public final String second;

    public a_2(int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
