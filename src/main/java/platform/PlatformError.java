package platform;

/** An error reply from a platform channel: code, message and details. */
public class PlatformError extends y7.v_2 {
    public PlatformError(String code, String message, String details) {
        super(code, message, details);
    }
}
