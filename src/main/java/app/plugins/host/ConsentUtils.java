package app.plugins.host;

public final class ConsentUtils {
    private ConsentUtils() {
    }

    /** A lower source number takes precedence; an equal one replaces the stored settings. */
    public static boolean hasPrecedence(int proposedSource, int currentSource) {
        return proposedSource <= currentSource;
    }
}
