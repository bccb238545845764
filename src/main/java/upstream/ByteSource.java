/*
 * Opens a stream for a spec; ParsingTask closes the stream it gets.
 */
package upstream;

import java.io.IOException;
import java.io.InputStream;

public interface ByteSource {
    InputStream open(SourceSpec spec) throws IOException;
}
