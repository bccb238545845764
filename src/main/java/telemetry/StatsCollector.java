package telemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/* Collects a detector's telemetry: aggregated samples by event type, and the events sent, in order. */
public final class StatsCollector {
    public final HashMap<EventType, MultiMap> aggregates = new HashMap<>();
    public final List<StatsTask> sent = Collections.synchronizedList(new ArrayList<>());
    private final String sessionId = UUID.randomUUID().toString();

    public String getSessionId() {
        return sessionId;
    }

    /** The nearest-rank percentile of sorted samples; 0 gives the smallest. */
    public static long percentile(List<Long> sorted, double percent) {
        int rank = (int) Math.ceil(sorted.size() * percent / 100.0d);
        return sorted.get(Math.max(rank - 1, 0));
    }
}
