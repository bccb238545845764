/*
 * A unit of loading work that reports failure by throwing IOException.
 */
package upstream;

import java.io.IOException;

public interface LoadTask {
    void load() throws IOException;
}
