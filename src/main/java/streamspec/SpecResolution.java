/*
 * Holds resolved stream specs by key together with one frame rate limit.
 */
package streamspec;

import java.util.Map;

public final class SpecResolution {
    public final Map<Object, Object> specs;
    public final int frameRateLimit;

    public SpecResolution(Map<Object, Object> specs, int frameRateLimit) {
        this.specs = specs;
        this.frameRateLimit = frameRateLimit;
    }
}
