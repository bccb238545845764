package shared;

// Receives location results for a manager, with the options the updates were asked with.
public class GeolocatorCallback {
    public GeolocatorManager manager;
    public LocationOptions options;
}
