package config;

public class MutableOptionsStore extends OptionsSnapshot implements MutableOptions {
    public static MutableOptionsStore create() {
        return new MutableOptionsStore();
    }

    @Override
    public void insert(OptionKey key, Object value) {
        options.put(key, value);
    }
}
