package callbacks;

import builders.MeasurementBuilder;

/* Makes a telemetry event from its builder. */
public final class MeasurementCallback {
    public final MeasurementBuilder builder;

    public MeasurementCallback(MeasurementBuilder builder, int kind) {
        this.builder = builder;
    }
}
