/*
 * One node of a doubly linked map, holding its key, its value and both neighbours.
 */
package linked;

public class ObserverEntry {
    public final Object key;
    public final Object value;
    public ObserverEntry next;
    public ObserverEntry previous;

    public ObserverEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
