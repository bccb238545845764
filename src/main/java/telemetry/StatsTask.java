/*
 * Keeps an event's callback, type and session id; running it appends it to the collector's sent
 * list.
 */
package telemetry;

import callbacks.MeasurementCallback;

/* Sends one telemetry event of the collector's session. */
public final class StatsTask implements Runnable {
    private final StatsCollector collector;
    public final MeasurementCallback callback;
    public final EventType eventType;
    public final String sessionId;

    public StatsTask(StatsCollector collector, MeasurementCallback callback, EventType eventType, String sessionId, int kind) {
        this.collector = collector;
        this.callback = callback;
        this.eventType = eventType;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        // That list is synchronized, so runs on several threads may add to it at once.
        collector.sent.add(this);
    }
}
