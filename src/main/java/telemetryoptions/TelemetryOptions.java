/*
 * Options for telemetry, built from an API name string.
 */
package telemetryoptions;

public final class TelemetryOptions {
    public TelemetryOptions(String api) {
    }
}
