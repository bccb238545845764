// Stands in for Firebase's dynamite measurement service: it holds the measurement app it calls into.
package com.google.android.gms.measurement.internal;

import app.plugins.host.AppMeasurementImpl;

public final class AppMeasurementDynamiteService {
    public final AppMeasurementImpl appMeasurement;

    public AppMeasurementDynamiteService(AppMeasurementImpl appMeasurement) {
        this.appMeasurement = appMeasurement;
    }
}
