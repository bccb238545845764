package platform;

/** An error reply from a platform channel: code, message and details. */
public class PlatformError extends RuntimeException {
    public final String code;
    public final String details;

    public PlatformError(String code, String message, String details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
