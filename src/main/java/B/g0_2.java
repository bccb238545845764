package B;

/** A camera's availability, read on its executor g. */
public class g0_2 {
    public Object g;
    public Object value;
}
