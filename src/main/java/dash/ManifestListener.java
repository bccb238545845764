/*
 * Receives each processed manifest together with the clock offset in milliseconds.
 */
package dash;

import manifest.StreamManifest;

public interface ManifestListener {
    void onManifest(StreamManifest manifest, long timeOffsetMs);
}
