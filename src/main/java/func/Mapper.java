/*
 * Maps one value to another as a single-method callback.
 */
package func;

public interface Mapper {
    Object apply(Object value);
}
