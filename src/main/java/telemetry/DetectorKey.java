package telemetry;

/* The key that detection samples are aggregated under. */
public final class DetectorKey {
}
