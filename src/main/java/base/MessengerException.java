package base;

/* A failed call over a messenger. */
public final class MessengerException extends Exception {
    public MessengerException(String message, Throwable cause) {
        super(message, cause);
    }
}
