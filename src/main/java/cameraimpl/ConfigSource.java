/*
 * Single-constant enum that CombinationTable passes when creating surface configs.
 */
package cameraimpl;

public enum ConfigSource {
    CAPTURE_SESSION_TABLES
}
