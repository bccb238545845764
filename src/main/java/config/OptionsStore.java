/*
 * Keeps option values in a map from each key to a per-priority map, and answers reads from it.
 * getValueOf finds the key's priority with getMutableValue, then reads that entry with
 * getOrDefault. getOrSet does that read only when the key is present. from makes a deep copy, so a
 * snapshot stays fixed while a MutableOptionsStore goes on writing.
 */
package config;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import visitors.OptionVisitor;

public class OptionsStore implements OptionConfig {
    /**
     * Backed by an immutable empty map, so every containsKey is false and getOrSet returns its
     * fallback.
     */
    public static final OptionsStore EMPTY = new OptionsStore(Collections.emptyMap());

    final Map<OptionKey, Map<OptionPriority, Object>> options;

    OptionsStore(Map<OptionKey, Map<OptionPriority, Object>> options) {
        this.options = options;
    }

    // A copy that later changes to the source don't reach.
    public static OptionsStore from(OptionsStore source) {
        Map<OptionKey, Map<OptionPriority, Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<OptionKey, Map<OptionPriority, Object>> e : source.options.entrySet()) {
            // Each priority map is copied into a new EnumMap, since copying only the outer map
            // would leave them shared.
            copy.put(e.getKey(), new EnumMap<>(e.getValue()));
        }
        return new OptionsStore(copy);
    }

    @Override
    public boolean containsKey(OptionKey key) {
        return options.containsKey(key);
    }

    @Override
    public Object getValueOf(OptionKey key) {
        return getOrDefault(key, getMutableValue(key));
    }

    @Override
    public Object getOrSet(OptionKey key, Object valueIfMissing) {
        return containsKey(key) ? getValueOf(key) : valueIfMissing;
    }

    @Override
    public Object getOrDefault(OptionKey key, OptionPriority priority) {
        Map<OptionPriority, Object> values = options.get(key);
        // A missing key and a key absent at that priority both throw IllegalArgumentException.
        if (values == null || !values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority " + priority);
        }
        return values.get(priority);
    }

    // The highest priority the key is held at.
    @Override
    public OptionPriority getMutableValue(OptionKey key) {
        Map<OptionPriority, Object> values = options.get(key);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        // An EnumMap iterates in enum order, so this is the first priority the key holds.
        return values.keySet().iterator().next();
    }

    @Override
    public Set getAllKeys(OptionKey key) {
        Map<OptionPriority, Object> values = options.get(key);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Set getKeySet() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public void bindListener(OptionVisitor visitor) {
        for (OptionKey key : options.keySet()) {
            visitor.visit(key);
        }
    }
}
