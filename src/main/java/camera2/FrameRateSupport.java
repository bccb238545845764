/*
 * Matches a range only by equality with a listed one: with [15, 30] listed, [20, 30] is not
 * supported.
 */
package camera2;

import android.util.Range;

import java.util.Arrays;
import java.util.List;

/* The frame-rate ranges the camera can run at. */
public final class FrameRateSupport {
    private final List<Range<Integer>> ranges;

    @SafeVarargs
    public FrameRateSupport(Range<Integer>... ranges) {
        this.ranges = Arrays.asList(ranges);
    }

    public boolean supports(Range<?> range) {
        return ranges.contains(range);
    }
}
