/*
 * Receives one geocoding answer: either the matched addresses or an error message.
 */
package geocoding;

import android.location.Address;

import java.util.List;

public interface GeocodeCallback {
    void onGeocode(List<Address> addresses);

    void onError(String message);
}
