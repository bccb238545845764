/*
 * Turns a stream read from a URI into a result object.
 */
package upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface StreamParser {
    Object parse(Uri uri, InputStream in) throws IOException;
}
