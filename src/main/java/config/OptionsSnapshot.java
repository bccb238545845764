package config;

/** Options fixed at the time they were copied. */
public class OptionsSnapshot extends OptionsStore {
    private OptionsSnapshot(OptionsStore source) {
        super(OptionsStore.from(source).options);
    }

    public static OptionsSnapshot from(MutableOptions source) {
        return new OptionsSnapshot((OptionsStore) source);
    }
}
