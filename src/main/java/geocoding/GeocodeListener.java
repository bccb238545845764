/*
 * Adapts the platform's geocode listener to a GeocodeCallback by passing each answer and each
 * error straight through.
 */
package geocoding;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

/* Hands the platform's answer to the callback; kind 0 forward, 1 reverse geocoding. */
public final class GeocodeListener implements Geocoder.GeocodeListener {
    private final GeocodeCallback callback;
    private final int kind;

    public GeocodeListener(GeocodeCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        // Forwards the list as it is given, null or empty included, and leaves the no-match check
        // to the callback.
        callback.onGeocode(addresses);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }
}
