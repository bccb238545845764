/*
 * Holds one int, targets, fixed when the object is built.
 */
package processing;

public final class OutputTarget {
    public final int targets;

    public OutputTarget(int targets) {
        this.targets = targets;
    }
}
