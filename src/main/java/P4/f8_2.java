package P4;

/** A calendar event: summary, description, location, organizer, status, start and end. */
public final class f8_2 {
    public String summary;
    public String description;
    public String location;
    public String organizer;
    public String status;
    public e8_2 start;
    public e8_2 end;
}
