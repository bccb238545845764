/*
 * An empty class with no fields or methods.
 */
package z3;

public class n_2 {
}
