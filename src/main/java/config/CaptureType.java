/*
 * The kinds of capture a use case can have: only PREVIEW.
 */
package config;

public enum CaptureType {
    PREVIEW
}
