package collect;

import java.util.Map;

// Keys to value lists; size is the number of values over all keys.
public class ListMultimap {
    public final Map map;
    public final int size;

    public ListMultimap(Map map, int size) {
        this.map = map;
        this.size = size;
    }
}
