package usecase;

import java.util.List;

/** The cameras this device has, and how they are run together. */
public class CameraContext {
    public final List<CameraDevice> cameras;
    public final CameraCoordinator coordinator = new CameraCoordinator();

    public CameraContext(List<CameraDevice> cameras) {
        this.cameras = cameras;
    }
}
