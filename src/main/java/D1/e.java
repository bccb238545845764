package D1;

/** A component of the analytics client; X is the client it belongs to. */
public class e {
    public final Object X;

    public e(Object owner) {
        this.X = owner;
    }
}
