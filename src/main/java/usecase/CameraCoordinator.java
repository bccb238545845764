package usecase;

/** Holds the camera operating mode: 0 unset, 1 single camera, 2 concurrent cameras. */
public class CameraCoordinator {
    public int mode;

    public int operatingMode() {
        return mode;
    }
}
