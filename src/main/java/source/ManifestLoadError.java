package source;

import java.io.IOException;

// A manifest stayed stale or out of sync past the retry count.
public class ManifestLoadError extends IOException {
}
