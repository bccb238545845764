package bridge;

/** An error reply from a bridged channel: code, message and any details. */
public class BridgeError extends RuntimeException {
    public final String code;
    public final Object details;

    public BridgeError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
