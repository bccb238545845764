package config;

import java.util.Set;

import visitors.OptionVisitor;

// Options by key, each held at one or more priorities.
public interface OptionConfig {
    boolean containsKey(OptionKey key);

    Object getValueOf(OptionKey key);

    Object getOrSet(OptionKey key, Object valueIfMissing);

    Object getOrDefault(OptionKey key, OptionPriority priority);

    OptionPriority getMutableValue(OptionKey key);

    Set getAllKeys(OptionKey key);

    Set getKeySet();

    void bindListener(OptionVisitor visitor);
}
