/*
 * An immutable description of what to open, holding just a URI.
 */
package upstream;

import android.net.Uri;

public final class SourceSpec {
    public final Uri uri;

    public SourceSpec(Uri uri) {
        this.uri = uri;
    }
}
