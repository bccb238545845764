package manifest;

import android.net.Uri;

// Where a media segment is found.
public final class SegmentRef {
    public final Uri uri;

    public SegmentRef(Uri uri) {
        this.uri = uri;
    }
}
