/*
 * Clamps a value into the range from min to max; k(12, 0, 10) gives 10.
 */
package n4;

public final class r_2 {
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
