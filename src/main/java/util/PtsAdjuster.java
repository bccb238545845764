package util;

import app.media.TimestampAdjuster;

/* Turns 90 kHz stream timestamps into adjusted microseconds, across 33-bit wrap-arounds. */
public final class PtsAdjuster {
    private final TimestampAdjuster adjuster;

    public PtsAdjuster(TimestampAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    public long adjust(long pts90kHz) {
        return adjuster.adjustRolloverTimestamp(pts90kHz);
    }
}
