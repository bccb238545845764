/*
 * An IOException that carries the cause of a failed parse.
 */
package parsing;

import java.io.IOException;

public class ParseFailure extends IOException {

    public ParseFailure(Throwable cause) {
        super(cause);
    }
}
