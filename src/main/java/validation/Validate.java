/*
 * Argument checks: notNull throws NullPointerException, and notEmpty throws
 * IllegalArgumentException for a null or zero-length string.
 */
package validation;

public final class Validate {

    public static void notNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void notEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
