/*
 * Gives a camera's sensor rotation, in degrees.
 */
package config;

public interface CameraInfoBase {
    int sensorRotationDegrees();
}
