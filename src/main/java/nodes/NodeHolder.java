/*
 * Holds a single node reference that cannot be reassigned after construction.
 */
package nodes;

public final class NodeHolder {
    public final Object node;

    public NodeHolder(Object node) {
        this.node = node;
    }
}
