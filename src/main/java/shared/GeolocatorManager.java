/*
 * Groups a location client with its callbacks; every field except the final recorder is set by
 * other code.
 */
package shared;

import errors.ErrorCallback;

import location.LocationClient;

public class GeolocatorManager {
    public LocationClient client;
    public GeolocatorCallback callback;
    public PositionCallback positionCallback;
    public ErrorCallback errorCallback;
    public final LocationRecorder recorder = new LocationRecorder();
}
