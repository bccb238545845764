package config;

public interface MutableOptions {
    void insert(OptionKey key, Object value);
}
