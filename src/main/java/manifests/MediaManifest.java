package manifests;

import java.util.List;

public interface MediaManifest {
    /** A copy holding only the streams the keys name. */
    Object copy(List<?> streamKeys);
}
