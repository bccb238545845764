package shared;

import android.location.Location;

// Keeps the last location reported.
public class LocationRecorder {
    public Location last;

    public void record(Location location) {
        last = location;
    }
}
