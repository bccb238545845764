/*
 * Exposes a SnapshotState and loads values into a collector, resuming through a ResumeCallback.
 */
package flow;

import coroutines.ResumeCallback;
import state.SnapshotState;
import streams.ValueCollector;

public interface FlowSource {
    SnapshotState getDrmSessionInfo();

    Object loadWithCallback(ValueCollector collector, ResumeCallback callback);
}
