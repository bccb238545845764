/*
 * Declares one close method that, unlike AutoCloseable's, throws no checked exception.
 */
package camera;

public interface CloseableResource {
    void close();
}
