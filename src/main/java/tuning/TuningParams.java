/*
 * An immutable set of four tuning values; every field is final, so instances can be shared across
 * threads once built.
 */
package tuning;

public final class TuningParams {
    public final int steps;
    public final float scale;
    public final boolean enabled;
    public final int offset;

    public TuningParams(int steps, float scale, boolean enabled, int offset) {
        this.steps = steps;
        this.scale = scale;
        this.enabled = enabled;
        this.offset = offset;
    }
}
