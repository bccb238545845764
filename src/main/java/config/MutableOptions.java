package config;

/** Options that can still be written. */
public interface MutableOptions {
    void insert(OptionKey key, Object value);
}
