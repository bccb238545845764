/*
 * Builds a config pair for each use case and tells whether a use case's config has target type 3.
 */
package streamspec;

import android.util.Range;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import camera2.FrameRateSupport;
import cameracore.CameraUseCase;
import cameraimpl.OptionConfig;
import cameraimpl.SessionOverrides;
import cameraimpl.StreamSpec;

public final class SuggestedConfigs {
    private SuggestedConfigs() {
    }

    /** Pairs each use case with the session overrides and, where the camera supports it, the target frame rate. */
    public static Map<Object, ConfigPair> compute(List<?> useCases, SessionOverrides overrides, FrameRateSupport frameRates,
                                                  Range<?> targetFrameRate) {
        // LinkedHashMap keeps the order of the use cases. A use case listed twice keeps its first
        // position but gets the last pair.
        Map<Object, ConfigPair> pairs = new LinkedHashMap<>();
        for (Object useCase : useCases) {
            // A fresh map on each pass, so no two pairs are handed the same map.
            Map<Object, Object> extended = new HashMap<>();
            // Support is checked again for each use case, always with the same range.
            if (frameRates.supports(targetFrameRate)) {
                extended.put(StreamSpec.TARGET_FRAME_RATE, targetFrameRate);
            }
            // Every pair gets the same overrides object as its camera config.
            pairs.put(useCase, new ConfigPair(overrides, new OptionConfig(extended)));
        }
        return pairs;
    }

    public static boolean isStreamSharing(CameraUseCase useCase) {
        return useCase.config.targetType() == 3;
    }
}
