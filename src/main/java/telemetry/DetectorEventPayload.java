/*
 * A snapshot of a DetectorEvent's three fields taken at construction; later reassignments on the
 * event don't reach it.
 */
package telemetry;

public final class DetectorEventPayload {
    public final int count;
    public final DetectorKey key;
    public final DetectorStatistics statistics;

    public DetectorEventPayload(DetectorEvent event) {
        count = event.count;
        key = event.key;
        statistics = event.statistics;
    }
}
