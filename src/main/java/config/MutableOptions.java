package config;

import java.util.Set;

/** Options that can still be written. */
public interface MutableOptions {
    void insert(OptionKey key, Object value);

    // The value under key, or value when the key is absent.
    Object getOrSet(OptionKey key, Object value);

    Set<OptionKey> getKeySet();
}
