/*
 * Takes a value as a callback and returns nothing.
 */
package functions;

public interface ValueConsumer {
    void accept(Object value);
}
