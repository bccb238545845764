package cameraimpl;

public final class FeatureLevel {
    /** The camera2 hardware level of the open camera. */
    public static volatile int current;

    private FeatureLevel() {
    }
}
