package d5;

/** Told when a task completes. */
public interface c_2 {
    void i(h task);
}
