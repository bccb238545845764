// Stands in for Play services' LocationAvailability: n0 is the location status (below 1000: available).
package com.google.android.gms.location;

public final class LocationAvailability {
    public final int n0;

    public LocationAvailability(int locationStatus) {
        this.n0 = locationStatus;
    }
}
