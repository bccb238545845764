/*
 * Supplies an Object through its one method, fail.
 */
package suppliers;

public interface ValueProvider {
    Object fail();
}
