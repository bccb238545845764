/*
 * Holds a use case's config and its stream spec, which stays null until assigned, and builds
 * merged configs.
 */
package cameracore;

import java.util.HashMap;
import java.util.Map;

import cameraimpl.CameraInfoHolder;
import cameraimpl.OptionConfig;
import cameraimpl.StreamSpec;
import cameraimpl.UseCaseConfig;

public final class CameraUseCase {
    public final UseCaseConfig config;
    public StreamSpec attachedSpec;

    public CameraUseCase(UseCaseConfig config) {
        this.config = config;
    }

    /** The extended config's options over the use case's own, and the camera's over both. */
    public UseCaseConfig mergeConfigs(CameraInfoHolder camera, OptionConfig cameraConfig, OptionConfig extendedConfig) {
        // A fresh map, so no input changes; if a key is 1 in the own config, 2 in the extended one
        // and 3 in the camera's, the result holds 3.
        Map<Object, Object> merged = new HashMap<>(config.options);
        if (extendedConfig != null) {
            merged.putAll(extendedConfig.options);
        }
        if (cameraConfig != null) {
            merged.putAll(cameraConfig.options);
        }
        return new UseCaseConfig(merged);
    }
}
