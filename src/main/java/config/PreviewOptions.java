package config;

// A preview use case's config, read from the options it was built with.
public final class PreviewOptions implements UseCaseConfig {
    public final OptionsStore config;

    public PreviewOptions(OptionsStore config) {
        this.config = config;
    }

    @Override
    public OptionConfig getFormat() {
        return config;
    }
}
