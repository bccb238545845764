/*
 * One period of a manifest, identified by its start time in milliseconds.
 */
package manifest;

public final class Period {
    public final long startMs;

    public Period(long startMs) {
        this.startMs = startMs;
    }
}
