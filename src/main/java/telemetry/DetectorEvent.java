/*
 * Mutable fields that DetectorEventPayload copies into its final fields.
 */
package telemetry;

public final class DetectorEvent {
    public int count;
    public DetectorKey key;
    public DetectorStatistics statistics;
}
