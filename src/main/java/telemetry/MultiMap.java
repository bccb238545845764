/*
 * Lists of long samples under each key; keySet wraps the live map in a view.
 */
package telemetry;

import java.util.HashMap;
import java.util.List;

/* Samples by key. */
public final class MultiMap {
    public final HashMap<Object, List<Long>> map = new HashMap<>();

    public KeySet keySet() {
        return new KeySet(map);
    }
}
