/*
 * r and h store the link URI and extras. a() wraps this builder itself in a g_2, so later changes
 * to the builder show through that g_2.
 */
package t0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Builds content below API 31: clip Y from source Z. */
public final class e implements d_2 {
    public ClipData Y;
    public int Z;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void r(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void h(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public g_2 a() {
        return new g_2(this);
    }
}
