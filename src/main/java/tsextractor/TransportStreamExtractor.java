/*
 * Holds the extractor's mode, its section readers in a SparseArray keyed by int, and a mutable
 * remainingPmts counter.
 */
package tsextractor;

import android.util.SparseArray;

/* mode 0: single program, 1: multi program, 2: HLS. */
public final class TransportStreamExtractor {
    public final int mode;
    public final SparseArray<SectionReader> readers = new SparseArray<>();
    public int remainingPmts;

    public TransportStreamExtractor(int mode) {
        this.mode = mode;
    }
}
