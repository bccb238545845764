package bridge;

/** An error reply from a bridged channel: code, message and any details. */
public class BridgeError extends y7.v_2 {
    public BridgeError(String code, String message, Object details) {
        super(code, message, details);
    }
}
