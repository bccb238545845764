package H;

/** Told when an image reader has an image. */
public interface c0_2 {
    void c(d0_2 reader);
}
