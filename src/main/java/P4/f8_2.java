package P4;

/** A calendar event: summary, description, location, organizer, status, start and end. */
public final class f8_2 {
    public String X;
    public String Y;
    public String Z;
    public String n0;
    public String o0;
    public e8_2 p0;
    public e8_2 q0;
}
