package Z4;

/** The analytics client; p0 is its logger. */
public final class j0_2 {
    public final O_2 p0;

    public j0_2(O_2 logger) {
        this.p0 = logger;
    }

    // Fails when the component has not been created.
    public static void j(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
