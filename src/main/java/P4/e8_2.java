package P4;

/** A calendar date and time; r0 is its raw value. */
public final class e8_2 {
    public String r0;
}
