/*
 * Copies six values from a MeasurementBuilder into final fields once, at construction.
 */
package telemetry;

import builders.MeasurementBuilder;

/* Detection times: the average and the 100/75/50/25/0 percentiles. */
public final class DetectorStatistics {
    public final Object average;
    public final Object max;
    public final Object p75;
    public final Object median;
    public final Object p25;
    public final Object min;

    public DetectorStatistics(MeasurementBuilder builder) {
        average = builder.value;
        max = builder.max;
        // p75 comes from the builder's payload field, and p25 below comes from its data field.
        p75 = builder.payload;
        median = builder.median;
        p25 = builder.data;
        min = builder.min;
    }
}
