package telemetry;

import android.content.Context;

import apisettings.ApiSettings;
import telemetryoptions.TelemetryOptions;

/* Client of the telemetry logging API for one library. */
public final class TelemetryClient {
    public static final String API = "ClientTelemetry.API";

    public TelemetryClient(Context context, Object api, TelemetryOptions options, ApiSettings settings) {
    }
}
