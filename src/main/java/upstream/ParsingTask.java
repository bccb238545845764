/*
 * Records the URI in stats before the source is opened, so stats hold it even if opening or
 * parsing fails; try-with-resources closes the stream on both paths.
 */
package upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

// Reads a URI from the source and keeps what the parser makes of it.
public final class ParsingTask implements LoadTask {
    public final ByteSource source;
    public final SourceSpec spec;
    public final int type;
    public final StreamParser parser;
    public final LoadStats stats = new LoadStats();
    /**
     * Volatile, so another thread sees the parsed value after load returns.
     */
    public volatile Object result;

    public ParsingTask(ByteSource source, Uri uri, int type, StreamParser parser) {
        this.source = source;
        this.spec = new SourceSpec(uri);
        this.type = type;
        this.parser = parser;
    }

    @Override
    public void load() throws IOException {
        stats.lastUri = spec.uri;
        try (InputStream in = source.open(spec)) {
            result = parser.parse(spec.uri, in);
        }
    }
}
