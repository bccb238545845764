package Z4;

import android.os.Bundle;

/** The analytics recorder. */
public interface L0_2 {
    // Records an event from an origin at a time.
    void H(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timestampMs);
}
