package o3;

/** Listens for one player event. */
public class a_2 {
}
