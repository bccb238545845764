/*
 * Checks how the adjuster offsets raw timestamps, how a reset sets a new base, and how rollover
 * timestamps run on across a 2^33 wrap.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimestampAdjusterTest {
    /**
     * Equals Long.MIN_VALUE + 1 and passes through unadjusted.
     */
    private static final long UNSET = -9223372036854775807L;

    @Test
    public void firstTimestampAfterResetFixesTheOffset() {
        TimestampAdjuster adjuster = new TimestampAdjuster(0);
        // 5000 fixes the offset at -5000, so 8000 then maps to 3000.
        assertEquals(0, adjuster.adjustTimestamp(5000));
        assertEquals(3000, adjuster.adjustTimestamp(8000));
        assertEquals(UNSET, adjuster.adjustTimestamp(UNSET));

        adjuster.reset(1000);
        assertEquals(1000, adjuster.adjustTimestamp(9000));
    }

    @Test
    public void rolloverTimestampMapsNextToTheLastSample() {
        TimestampAdjuster adjuster = new TimestampAdjuster(Long.MAX_VALUE);
        long wrap = 8589934592L;
        // wrap is 2^33 ticks; samples 100 ticks before it and 50 after are 150 ticks, about 1666
        // µs at 90000 per second, apart.
        long lastUs = adjuster.adjustRolloverTimestamp(wrap - 100);
        long nextUs = adjuster.adjustRolloverTimestamp(50);
        assertEquals((wrap + 50) * 1000000 / 90000, nextUs);
        assertEquals(150 * 1000000 / 90000, nextUs - lastUs, 1);
    }
}
