/*
 * Immutable latitude/longitude pair, stored without any range check.
 */
package I6;

/** A geo point. */
public final class e {
    public final double lat;
    public final double lng;

    public e(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
