package Q6;

/** The location event stream: Y is the location plug-in it feeds. */
public final class f_2 {
    public final LocationHandler Y;

    public f_2(LocationHandler location) {
        this.Y = location;
    }
}
