package builders;

/* The fields of a telemetry message being built. */
public final class MeasurementBuilder {
    public Object value;
    public Object data;
    public Object payload;
    public Object max;
    public Object median;
    public Object min;
}
