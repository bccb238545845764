/*
 * Keeps a use case's supported sizes that fit a sensor size fixed at construction, ordered by
 * area.
 */
package streamspec;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cameraimpl.CameraInfoHolder;
import cameraimpl.UseCaseConfig;

public final class SizeResolver {
    private final Size sensorSize;

    public SizeResolver(CameraInfoHolder camera, Size sensorSize) {
        this.sensorSize = sensorSize;
    }

    /** The config's sizes that fit the sensor (all of them without a sensor size), largest first. */
    public List<Size> resolve(UseCaseConfig config) {
        List<Size> sizes = new ArrayList<>();
        // When the option is absent, the default empty list gives an empty result.
        for (Object item : (List<?>) config.retrieveOption(UseCaseConfig.SUPPORTED_SIZES, Collections.emptyList())) {
            Size size = (Size) item;
            // Both dimensions must fit. Against a 4000x3000 sensor, 3000x4000 is dropped even
            // though its area is the same.
            if (sensorSize == null || size.getWidth() <= sensorSize.getWidth() && size.getHeight() <= sensorSize.getHeight()) {
                sizes.add(size);
            }
        }
        // Areas are compared as longs, b before a, so the largest comes first. Sizes of equal area
        // keep their order because List.sort is stable.
        sizes.sort((a, b) -> Long.compare((long) b.getWidth() * b.getHeight(), (long) a.getWidth() * a.getHeight()));
        return sizes;
    }
}
