package u;

/** Zero-shutter-lag capture: c keeps the latest camera images. */
public class q0_2 {
    public final ImageQueue c = new ImageQueue();
}
