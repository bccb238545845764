/*
 * Reads the sensor rotation from the camera device's sensorRotation field, and exposes the torch
 * control it was given for that camera.
 */
package config;

import usecase.CameraDevice;

public class CameraInfoImpl implements CameraInfoBase {
    private final CameraDevice device;
    public final TorchControl torchControl;

    public CameraInfoImpl(CameraDevice device, TorchControl torchControl) {
        this.device = device;
        this.torchControl = torchControl;
    }

    @Override
    public int sensorRotationDegrees() {
        return device.sensorRotation;
    }
}
