/*
 * Two detector types; their declaration order fixes their ordinals.
 */
package telemetry;

public enum DetectorType {
    TYPE_THICK,
    TYPE_THIN
}
