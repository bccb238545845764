package H;

/** The repository of cameras; it is updated with the camera ids like the other dependents. */
public interface G_2 extends e0_2 {
}
