/*
 * Telemetry event types; UNKNOWN_EVENT is declared first, so its ordinal is 0.
 */
package telemetry;

public enum EventType {
    UNKNOWN_EVENT,
    ON_DEVICE_BARCODE_CLOSE,
    AGGREGATED_ON_DEVICE_BARCODE_DETECTION
}
