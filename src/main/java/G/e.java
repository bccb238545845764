package G;

/** Waits for the framework's answer to a key event. */
public interface e {
    void i(boolean handled);
}
