// Stands in for Play services' LocationAvailability: its location status (below 1000: available).
package com.google.android.gms.location;

public final class LocationAvailability {
    public final int locationStatus;

    public LocationAvailability(int locationStatus) {
        this.locationStatus = locationStatus;
    }
}
