/*
 * Static helpers for use cases; captureTypes wraps the config's capture type in an immutable
 * one-element list.
 */
package usecases;

import java.util.Collections;
import java.util.List;

import cameracore.CameraUseCase;

public final class UseCaseUtils {
    private UseCaseUtils() {
    }

    public static List<Object> captureTypes(CameraUseCase useCase) {
        return Collections.singletonList(useCase.config.captureType());
    }
}
