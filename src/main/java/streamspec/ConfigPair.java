/*
 * Pairs a camera option config with an extended one; SuggestedConfigs puts any target frame rate
 * in the second.
 */
package streamspec;

import cameraimpl.OptionConfig;

public final class ConfigPair {
    public final OptionConfig cameraConfig;
    public final OptionConfig extendedConfig;

    public ConfigPair(OptionConfig cameraConfig, OptionConfig extendedConfig) {
        this.cameraConfig = cameraConfig;
        this.extendedConfig = extendedConfig;
    }
}
