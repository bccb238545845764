/*
 * Receives each new location as a position update.
 */
package shared;

import android.location.Location;

public interface PositionCallback {
    void onPositionChanged(Location location);
}
