package linked;

/**
 * Map kept as a doubly linked list of entries in insertion order. A removed entry keeps its next
 * link, so a walk that stands on it can go on.
 */
public class ObserverMap {
    public ObserverEntry head;
    public ObserverEntry tail;
    public int count;

    public ObserverEntry entryFor(Object key) {
        for (ObserverEntry entry = head; entry != null; entry = entry.next) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    // Returns the removed value, or null when the key is absent.
    public Object remove(Object key) {
        ObserverEntry entry = entryFor(key);
        if (entry == null) {
            return null;
        }
        count--;
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            head = entry.next;
        }
        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            tail = entry.previous;
        }
        return entry.value;
    }
}
