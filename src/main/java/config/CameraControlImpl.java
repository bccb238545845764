/*
 * Hands each torch request on, unchanged, to the TorchControl it was built with.
 */
package config;

public class CameraControlImpl {
    private final TorchControl torchControl;

    public CameraControlImpl(TorchControl torchControl) {
        this.torchControl = torchControl;
    }

    public void enableTorch(boolean on) {
        torchControl.enableTorch(on);
    }
}
