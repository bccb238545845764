/*
 * Segment lookups take a segment number or a time in microseconds, and most also take the period's
 * duration. nowUnixTimeUs gives the current wall-clock time to the reads that depend on it.
 */
package dash;

import manifest.SegmentRef;

// The segments of a representation: numbers, times, durations and locations.
public interface SegmentIndex {
    long readDiscontinuityPositionUs();

    long getReadPosition(long timeUs, long periodDurationUs);

    long getAdjustedPosition(long timeUs, long periodDurationUs);

    long getBufferedPositionUs(long segmentNum);

    long clampPosition(long segmentNum, long periodDurationUs);

    SegmentRef getSampleQueue(long segmentNum);

    long getSeekStep(long periodDurationUs);

    long getSeekRangeSize(long periodDurationUs, long nowUnixTimeUs);

    long getLatestTimeUs(long periodDurationUs, long nowUnixTimeUs);

    boolean isReady();
}
