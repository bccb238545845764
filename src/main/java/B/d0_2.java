package B;

/** An image from the camera. */
public interface d0_2 {
}
