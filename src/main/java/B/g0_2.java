package B;

/**
 * A camera request and source: d holds its use cases, f its required features, g the executor
 * that fetches its data, value the data last fetched (the camera's availability); a() fetches the
 * data again.
 */
public abstract class g0_2 {
    public Object d;
    public Object f;
    public Object g;
    public Object value;

    public abstract void a();
}
