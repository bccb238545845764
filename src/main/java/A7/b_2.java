package A7;

import android.content.Context;
import android.location.LocationManager;

/** Location settings. */
public final class b_2 {

    // Whether location services are on: a GPS or network provider is enabled.
    public static boolean a(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
