package config;

import androidx.lifecycle.LiveData;

import usecase.CameraDevice;

/** Switches a camera's torch and publishes its state: 0 off, 1 on. */
public class TorchControl {
    private final CameraDevice device;
    private final LiveData torchState = new LiveData(0);

    public TorchControl(CameraDevice device) {
        this.device = device;
    }

    public LiveData torchStateLiveData() {
        return torchState;
    }

    public boolean isTorchAvailable() {
        return device.hasFlash;
    }

    // Without a flash unit the request is dropped and the state stays as it is.
    public void enableTorch(boolean on) {
        if (!device.hasFlash) {
            return;
        }
        device.setTorch(on);
        torchState.setValue(on ? 1 : 0);
    }
}
