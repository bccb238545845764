/*
 * Gives the maximum number of retries for a data type.
 */
package upstream;

public interface RetryPolicy {
    int maxRetries(int dataType);
}
