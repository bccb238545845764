package I6;

/** A calendar date and time, as its raw value. */
public final class b_2 {
    public final String rawValue;

    public b_2(String rawValue) {
        this.rawValue = rawValue;
    }
}
