/*
 * Collects a clip, its source, a link URI and extras into the platform ContentInfo.Builder; a()
 * builds the ContentInfo and wraps it in g_2.
 */
package d5;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import t0.d_2;
import t0.g_2;

/** Builds content on API 31+ with the platform's builder. */
public final class k_2 implements d_2 {
    public final ContentInfo.Builder X;

    public k_2(ClipData clip, int source) {
        X = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void r(Uri linkUri) {
        X.setLinkUri(linkUri);
    }

    @Override
    public void h(Bundle extras) {
        X.setExtras(extras);
    }

    @Override
    public g_2 a() {
        // Each call builds a new ContentInfo from the builder's current settings.
        return new g_2(X.build());
    }
}
