package startup;

/* One-time process set-up that processor nodes need before their first use. */
public final class Startup {
    public static volatile boolean initialized;

    private Startup() {
    }

    public static void ensureInitialized() {
        initialized = true;
    }
}
