/*
 * Thin wrappers over the listener-based Geocoder lookups and the flags object for package queries.
 * Each lookup asks for at most five addresses and hands them to the listener.
 */
package geocoding;

import android.content.pm.PackageManager;
import android.location.Geocoder;

public final class Api33Helpers {
    private Api33Helpers() {
    }

    public static void reverseGeocode(Geocoder geocoder, double latitude, double longitude, Geocoder.GeocodeListener listener) {
        geocoder.getFromLocation(latitude, longitude, 5, listener);
    }

    public static void forwardGeocode(Geocoder geocoder, String address, Geocoder.GeocodeListener listener) {
        geocoder.getFromLocationName(address, 5, listener);
    }

    public static PackageManager.ResolveInfoFlags noResolveFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }
}
