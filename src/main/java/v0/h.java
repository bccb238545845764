package v0;

import android.content.ClipDescription;
import android.net.Uri;

/** Content from a keyboard: its description, the platform object, its uri, a permission to read it and a link. */
public interface h {
    ClipDescription a();

    Object b();

    Uri d();

    void e();

    Uri f();
}
