/*
 * A writable options store in which keys keep their insertion order and every write lands at the
 * one OPTIONAL priority.
 */
package config;

import java.util.EnumMap;
import java.util.LinkedHashMap;

public class MutableOptionsStore extends OptionsStore implements MutableOptions {

    MutableOptionsStore() {
        // The LinkedHashMap makes getKeySet and bindListener follow the order in which keys were
        // first inserted.
        super(new LinkedHashMap<>());
    }

    public static MutableOptionsStore create() {
        return new MutableOptionsStore();
    }

    // Writes the value at OPTIONAL priority, replacing one held there.
    @Override
    public void insert(OptionKey key, Object value) {
        options.computeIfAbsent(key, k -> new EnumMap<>(OptionPriority.class)).put(OptionPriority.OPTIONAL, value);
    }
}
