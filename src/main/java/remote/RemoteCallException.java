/*
 * Wraps a cause in an unchecked exception, so callers need not declare it.
 */
package remote;

public class RemoteCallException extends RuntimeException {

    public RemoteCallException(Throwable cause) {
        super(cause);
    }
}
