package P4;

/** A calendar date and time, as its raw value. */
public final class e8_2 {
    public String rawValue;
}
