package y7;

/** An error for a method result: code, message and details. */
public class v_2 extends RuntimeException {
    public final String code;
    public final Object details;

    public v_2(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
