package exceptions;

/** Thrown where a provider has nothing to give; the message names the method. */
public class ProviderException extends RuntimeException {
    public ProviderException(String methodName) {
        super(methodName);
    }
}
