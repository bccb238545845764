/*
 * The output config of a preview, adding nothing to OutputConfig.
 */
package config;

public class PreviewConfig extends OutputConfig {
    public PreviewConfig(OptionsSnapshot options) {
        super(options);
    }
}
