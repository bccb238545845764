/*
 * Turns the platform's forward-geocoding answer for one address into a single reply on the result.
 * No match gives a NOT_FOUND error. Mode 1 gives placemark maps. Any other mode gives one
 * latitude, longitude and timestamp map per match. A failed lookup gives an IO_ERROR.
 */
package geocoding;

import android.location.Address;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plugin.MainThreadResult;

/* mode 0 answers the locations of the address, mode 1 its placemarks. */
public final class AddressGeocodeCallback implements GeocodeCallback {
    private final MainThreadResult result;
    private final String address;
    private final int mode;

    public AddressGeocodeCallback(MainThreadResult result, String address, int mode) {
        this.result = result;
        this.address = address;
        this.mode = mode;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        // A null list and an empty list both count as no match, so the reply is an error that
        // names the address.
        if (addresses == null || addresses.isEmpty()) {
            result.error("NOT_FOUND", "No coordinates found for '" + address + "'", null);
        } else if (mode == 1) {
            result.success(ReverseGeocodeCallback.placemarks(addresses));
        } else {
            List<Map<String, Object>> locations = new ArrayList<>();
            for (Address found : addresses) {
                Map<String, Object> location = new HashMap<>();
                location.put("latitude", found.getLatitude());
                location.put("longitude", found.getLongitude());
                // The timestamp is the wall-clock time at which this map is built, not a time
                // taken from the address.
                location.put("timestamp", System.currentTimeMillis());
                locations.add(location);
            }
            result.success(locations);
        }
    }

    @Override
    public void onError(String message) {
        result.error("IO_ERROR", "A network error occurred trying to lookup the address '" + address + "'.", null);
    }
}
