/*
 * Throws an IllegalArgumentException with no message when a condition is false.
 */
package support;

public final class Conditions {

    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
