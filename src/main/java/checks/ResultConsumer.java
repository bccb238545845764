/*
 * Callback that takes one untyped value and returns nothing.
 */
package checks;

public interface ResultConsumer {
    void accept(Object value);
}
