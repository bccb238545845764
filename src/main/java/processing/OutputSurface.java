/*
 * A surface whose close() only sets a flag, which nothing here clears.
 */
package processing;

public final class OutputSurface {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
