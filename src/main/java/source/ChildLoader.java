/*
 * Queries and seeks a group of child loaders by position in microseconds.
 */
package source;

public interface ChildLoader {
    long getMinPositionUs();

    long getNextLoadPositionUs();

    boolean seekAllChildren(long positionUs);

    boolean isLoading();

    void discardBuffer(long positionUs);
}
