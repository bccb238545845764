/*
 * Shifts stream timestamps in microseconds so the first sample seen lands on a chosen start time,
 * and unwraps 33-bit 90 kHz counters against the last sample before shifting. Every method
 * synchronizes on the instance, and reset returns it to the state where the next adjusted sample
 * fixes the offset.
 */
package app.media;

public final class TimestampAdjuster {
    /**
     * Supplies the start time, per calling thread, when firstTimestamp holds the
     * 9223372036854775806 marker.
     */
    public final ThreadLocal pendingTimestamp = new ThreadLocal();

    public long firstTimestamp;
    public long timestampOffset;
    public long lastTimestamp;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        reset(firstSampleTimestampUs);
    }

    /**
     * The first call after reset sets the offset: with firstTimestamp 0 and input 5000 the offset
     * becomes -5000, so a later 8000 returns 3000; notifyAll wakes threads waiting on this
     * monitor.
     */
    public final synchronized long adjustTimestamp(long timestampUs) {
        if (timestampUs == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            if (this.timestampOffset == -9223372036854775807L) {
                long firstTimestamp = this.firstTimestamp;
                if (firstTimestamp == 9223372036854775806L) {
                    firstTimestamp = ((Long) this.pendingTimestamp.get()).longValue();
                }
                this.timestampOffset = firstTimestamp - timestampUs;
                notifyAll();
            }
            this.lastTimestamp = timestampUs;
            return timestampUs + this.timestampOffset;
        }
    }

    public final synchronized long adjustRolloverTimestamp(long timestamp90khz) {
        long adjustedTimestamp = timestamp90khz;
        if (timestamp90khz == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long lastTimestamp = this.lastTimestamp;
        if (lastTimestamp != -9223372036854775807L) {
            long lastSamplePts90Khz = (lastTimestamp * 90000) / 1000000;
            // Number of 33-bit wrap-arounds nearest to the last sample.
            long wrapCount = (4294967296L + lastSamplePts90Khz) / 8589934592L;
            long lastPtsWrapArounds = (wrapCount - 1) * 8589934592L + timestamp90khz;
            long nextPtsWrapArounds = (wrapCount * 8589934592L) + timestamp90khz;
            // The candidate nearer the last sample wins: a last sample of 100,000,000 µs is
            // 9,000,000 ticks, wrapCount is 0, and input 9,000,090 is kept as is, giving
            // 100,001,000 µs.
            if (Math.abs(lastPtsWrapArounds - lastSamplePts90Khz) < Math.abs(nextPtsWrapArounds - lastSamplePts90Khz)) {
                adjustedTimestamp = lastPtsWrapArounds;
            } else {
                adjustedTimestamp = nextPtsWrapArounds;
            }
        }
        return adjustTimestamp((adjustedTimestamp * 1000000) / 90000);
    }

    public final synchronized long getFirstTimestamp() {
        long firstTimestamp;
        firstTimestamp = this.firstTimestamp;
        // Both markers report as unset.
        if (firstTimestamp == Long.MAX_VALUE || firstTimestamp == 9223372036854775806L) {
            firstTimestamp = -9223372036854775807L;
        }
        return firstTimestamp;
    }

    public final synchronized long getTimestampOffset() {
        return this.timestampOffset;
    }

    public final synchronized void reset(long firstSampleTimestampUs) {
        this.firstTimestamp = firstSampleTimestampUs;
        // A start of Long.MAX_VALUE applies no shift at once; any other value leaves the offset
        // pending until the first adjustTimestamp.
        this.timestampOffset = firstSampleTimestampUs == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastTimestamp = -9223372036854775807L;
    }
}
