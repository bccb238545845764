/*
 * Holds a sample index and whether that sample is ready.
 */
package app.media;

public final class SampleInfo {

    public final int index;

    public final boolean isReady;

    public SampleInfo(int kind, int index, boolean isReady) {
        this.index = index;
        this.isReady = isReady;
    }
}
