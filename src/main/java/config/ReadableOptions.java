/*
 * Gives every OptionConfig read a default that goes through ConfigDefaults to the config from
 * getFormat(), so an implementer supplies only getFormat(). PreviewOptions, for example, returns
 * its OptionsStore and so reads straight from it.
 */
package config;

import defaults.ConfigDefaults;

import java.util.Set;

import visitors.OptionVisitor;

// Options read through the config that getFormat() gives.
public interface ReadableOptions extends OptionConfig {
    OptionKey CHECKED_OPTION = new OptionKey("option.checked");

    /**
     * Must not return this object itself, or each read would call back into these defaults without
     * end.
     */
    OptionConfig getFormat();

    @Override
    default boolean containsKey(OptionKey key) {
        return ConfigDefaults.contains(this, key);
    }

    @Override
    default Object getValueOf(OptionKey key) {
        return ConfigDefaults.valueOf(this, key);
    }

    @Override
    default Object getOrSet(OptionKey key, Object valueIfMissing) {
        return ConfigDefaults.valueOr(this, key, valueIfMissing);
    }

    @Override
    default Object getOrDefault(OptionKey key, OptionPriority priority) {
        return ConfigDefaults.valueAt(this, key, priority);
    }

    @Override
    default OptionPriority getMutableValue(OptionKey key) {
        return ConfigDefaults.priorityOf(this, key);
    }

    @Override
    default Set getAllKeys(OptionKey key) {
        return ConfigDefaults.allKeys(this, key);
    }

    @Override
    default Set getKeySet() {
        return ConfigDefaults.keySet(this);
    }

    @Override
    default void bindListener(OptionVisitor visitor) {
        ConfigDefaults.visit(this, visitor);
    }
}
