/*
 * Mutable record of the last URI a load started on.
 */
package upstream;

import android.net.Uri;

public final class LoadStats {
    public Uri lastUri;
}
