package Y;

/** Starts the work that completes a future; returns a label for it. */
public interface j_2 {
    Object l0(i_2 completer);
}
