package B;

/** An image from the camera. */
public interface d0_2 {
    int getWidth();

    int getHeight();

    // The image's info: its capture result, tag bundle and timestamp.
    L.c_2 f();
}
