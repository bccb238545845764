package H;

/** Reads images from the camera; null when none is waiting. */
public interface d0_2 {
    B.d0_2 acquireLatestImage();
}
