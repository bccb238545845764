package config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Options fixed at the time they were copied. */
public class OptionsSnapshot {
    protected final Map<OptionKey, Object> options = new LinkedHashMap<>();

    public static OptionsSnapshot from(MutableOptions source) {
        OptionsSnapshot snapshot = new OptionsSnapshot();
        for (OptionKey key : source.getKeySet()) {
            snapshot.options.put(key, source.getOrSet(key, null));
        }
        return snapshot;
    }

    public Object getOrSet(OptionKey key, Object value) {
        return options.containsKey(key) ? options.get(key) : value;
    }

    public Set<OptionKey> getKeySet() {
        return options.keySet();
    }
}
