/*
 * An IOException that carries an int reason code fixed at construction.
 */
package upstream;

import java.io.IOException;

public class DataSourceError extends IOException {
    public final int reason;

    public DataSourceError(int reason) {
        this.reason = reason;
    }
}
