/*
 * Wraps an option map; retrieveOption falls back to the default only for an absent key, so a key
 * mapped to null yields null.
 */
package cameraimpl;

import java.util.Map;

public class OptionConfig {
    public final Map<Object, Object> options;

    public OptionConfig(Map<Object, Object> options) {
        this.options = options;
    }

    public Object retrieveOption(Object key, Object defaultValue) {
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }
}
