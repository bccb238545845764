/*
 * Turns the platform's reverse-geocoding answer for one coordinate pair into a single reply: a
 * NOT_FOUND or IO_ERROR error that names the coordinates, or a list of placemark maps. The static
 * placemarks builder is also used by the address callback in mode 1, so both lookup directions
 * return the same map shape.
 */
package geocoding;

import android.location.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import plugin.MainThreadResult;

public final class ReverseGeocodeCallback implements GeocodeCallback {
    private final MainThreadResult result;
    private final double latitude;
    private final double longitude;

    public ReverseGeocodeCallback(MainThreadResult result, double latitude, double longitude) {
        this.result = result;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            // Locale.ENGLISH keeps the decimal point a period whatever the device locale, and %f
            // prints six decimals, so a latitude of 52.5 reads 52.500000.
            result.error("NOT_FOUND", String.format(Locale.ENGLISH,
                "No address information found for supplied coordinates (latitude: %f, longitude: %f).", latitude, longitude), null);
        } else {
            result.success(placemarks(addresses));
        }
    }

    @Override
    public void onError(String message) {
        result.error("IO_ERROR", String.format(Locale.ENGLISH,
            "A network error occurred trying to lookup the supplied coordinates (latitude: %f, longitude: %f).", latitude, longitude), null);
    }

    /**
     * Builds one map per address in list order, each with the same eleven keys filled straight
     * from the address getters. The street key takes only the first address line.
     */
    static List<Map<String, Object>> placemarks(List<Address> addresses) {
        List<Map<String, Object>> placemarks = new ArrayList<>();
        for (Address address : addresses) {
            Map<String, Object> placemark = new HashMap<>();
            placemark.put("name", address.getFeatureName());
            placemark.put("street", address.getAddressLine(0));
            placemark.put("isoCountryCode", address.getCountryCode());
            placemark.put("country", address.getCountryName());
            placemark.put("thoroughfare", address.getThoroughfare());
            placemark.put("subThoroughfare", address.getSubThoroughfare());
            placemark.put("postalCode", address.getPostalCode());
            placemark.put("administrativeArea", address.getAdminArea());
            placemark.put("subAdministrativeArea", address.getSubAdminArea());
            placemark.put("locality", address.getLocality());
            placemark.put("subLocality", address.getSubLocality());
            placemarks.add(placemark);
        }
        return placemarks;
    }
}
