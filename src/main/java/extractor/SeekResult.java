package extractor;

/* kind 0: seek to position; -1: target before, -2: target after the searched range. */
public final class SeekResult {
    public static final SeekResult NONE = new SeekResult(-3, -9223372036854775807L, -1L);

    public final int kind;
    public final long timestamp;
    public final long position;

    public SeekResult(int kind, long timestamp, long position) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.position = position;
    }
}
