package t0;

import android.net.Uri;
import android.os.Bundle;

/** Builds content for a view. */
public interface d_2 {
    void r(Uri linkUri);

    void h(Bundle extras);

    g_2 a();
}
