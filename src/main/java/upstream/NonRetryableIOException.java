/*
 * An IOException subtype with no added state; its type alone sets it apart.
 */
package upstream;

import java.io.IOException;

public class NonRetryableIOException extends IOException {
}
