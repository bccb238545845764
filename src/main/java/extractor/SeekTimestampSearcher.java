/*
 * Finds the seek point for a target timestamp in an input.
 */
package extractor;

import java.io.IOException;

public interface SeekTimestampSearcher {
    SeekResult findSeekPoint(InputReader input, long targetTimestamp) throws IOException;

    void flushBuffer();
}
