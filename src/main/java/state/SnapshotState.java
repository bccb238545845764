package state;

// The current state a flow source holds.
public class SnapshotState {
}
